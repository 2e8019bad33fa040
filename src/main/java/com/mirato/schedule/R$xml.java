/*
 * Declares int IDs for the app's XML resources, one public static field per resource name, in a
 * class that cannot be instantiated. Code passes one of these values, for example to
 * Resources.getXml, to open the matching XML resource.
 */
package com.mirato.schedule;

public final class R$xml {
  /**
   * The fields are static but not final, so they are not compile-time constants: they cannot be
   * used as switch case labels, and any code can reassign them at runtime.
   */
  public static int account_book_income_and_expenditure_appwidget_4x2_provider=0x7f130000;

  public static int birthday_appwidget_2x2_provider=0x7f130001;

  public static int birthday_appwidget_4x2_provider=0x7f130002;

  public static int calendar_appwidget_provider=0x7f130003;

  public static int commemoration_appwidget_2x2_provider=0x7f130004;

  public static int commemoration_appwidget_4x2_provider=0x7f130005;

  public static int countdown_day_appwidget_2x2_provider=0x7f130006;

  public static int countdown_day_appwidget_4x2_provider=0x7f130007;

  public static int day_schedules_and_calendar_appwidget_4x2_provider=0x7f130008;

  public static int expired_schedules_appwidget_4x2_provider=0x7f130009;

  public static int expired_schedules_appwidget_provider=0x7f13000a;

  /**
   * Values rise in declaration order but not by one each time: after this field's 0x7f13000b the
   * next is 0x7f130010. Code should therefore refer to the field and never compute an ID from a
   * neighbouring one.
   */
  public static int file_provider_paths=0x7f13000b;

  public static int memo_appwidget_2x2_provider=0x7f130010;

  public static int memo_appwidget_4x2_provider=0x7f130011;

  public static int menstruaction_appwidget_2x2_provider=0x7f130012;

  public static int month_schedules_appwidget_4x2_provider=0x7f130013;

  public static int month_schedules_appwidget_provider=0x7f130014;

  public static int month_view_schedules_appwidget_4x4_provider=0x7f130015;

  public static int network_security_config=0x7f130016;

  public static int seven_days_schedules_appwidget_4x2_provider=0x7f130017;

  public static int seven_days_schedules_appwidget_provider=0x7f130018;

  /**
   * Another gap follows: this field is 0x7f130019 and the next is 0x7f13001f.
   */
  public static int shortcuts=0x7f130019;

  public static int tencent_file_provider_paths=0x7f13001f;

  public static int today_check_in_appwidget_2x2_provider=0x7f130020;

  public static int today_class_schedule_appwidget_2x2_provider=0x7f130021;

  public static int today_class_schedule_appwidget_4x2_provider=0x7f130022;

  public static int today_class_schedule_appwidget_4x4_provider=0x7f130023;

  public static int today_schedules_appwidget_4x2_provider=0x7f130024;

  public static int today_schedules_appwidget_provider=0x7f130025;

  public static int todo_4_quadrant_appwidget_4x4_provider=0x7f130026;

  public static int todo_list_appwidget_2x2_provider=0x7f130027;

  public static int todo_list_appwidget_4x2_provider=0x7f130028;

  public static int tomorrow_class_schedule_appwidget_2x2_provider=0x7f130029;

  public static int tomorrow_class_schedule_appwidget_4x2_provider=0x7f13002a;

  public static int tomorrow_class_schedule_appwidget_4x4_provider=0x7f13002b;

  public static int tomorrow_schedules_appwidget_4x2_provider=0x7f13002c;

  public static int tomorrow_schedules_appwidget_provider=0x7f13002d;

  public static int tt_file_provider_paths=0x7f13002e;

  public static int week_class_schedule_appwidget_4x4_provider=0x7f13002f;

  public static int week_schedules_appwidget_4x2_provider=0x7f130030;

  public static int week_schedules_appwidget_provider=0x7f130031;

  public static int weight_record_appwidget_2x2_provider=0x7f130032;

  /**
   * The private constructor limits the class to static use.
   */
  private R$xml() {
  }
}
