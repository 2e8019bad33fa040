package com.mirato.schedule;

public final class R$layout {
  /**
   * activity_main is the only layout here not named for a widget, and it has the lowest value,
   * 0x7f0c001d.
   */
  public static int activity_main = 0x7f0c001d;
  public static int appwidget_account_book_income_and_expenditure_4x2 = 0x7f0c001f;
  public static int appwidget_birthday_2x2 = 0x7f0c0020;
  public static int appwidget_birthday_4x2 = 0x7f0c0021;
  public static int appwidget_birthday_list_4x2_item = 0x7f0c0022;
  public static int appwidget_calendar_2x2 = 0x7f0c0023;
  public static int appwidget_calendar_2x2_item = 0x7f0c0024;
  public static int appwidget_commemoration_day_2x2 = 0x7f0c0025;
  public static int appwidget_commemoration_day_4x2 = 0x7f0c0026;
  public static int appwidget_commemoration_day_list_4x2_item = 0x7f0c0027;
  public static int appwidget_countdown_day_2x2 = 0x7f0c0028;
  public static int appwidget_countdown_day_4x2 = 0x7f0c0029;
  public static int appwidget_countdown_day_list_4x2_item = 0x7f0c002a;
  public static int appwidget_day_schedules_and_calendar_4x2 = 0x7f0c002b;
  public static int appwidget_day_schedules_and_calendar_day_list_item = 0x7f0c002c;
  public static int appwidget_day_schedules_and_calendar_schedule_list_item = 0x7f0c002d;
  public static int appwidget_list_loading = 0x7f0c002e;
  public static int appwidget_loading = 0x7f0c002f;
  /**
   * 便签
   */
  public static int appwidget_memo_list_2x2 = 0x7f0c0030;
  public static int appwidget_memo_list_2x2_item = 0x7f0c0031;
  public static int appwidget_memo_list_4x2 = 0x7f0c0032;
  public static int appwidget_memo_list_4x2_item = 0x7f0c0033;
  public static int appwidget_menstruation_2x2 = 0x7f0c0034;
  public static int appwidget_month_view_schedules_4x4 = 0x7f0c0035;
  /**
   * The month-view item rows for 3 to 10 rows sort by text, so 10r (0x7f0c0036) precedes 3r
   * (0x7f0c0037). They pair by suffix with the container heights in R$dimen. A row count n from 3
   * to 9 maps to 10r's value plus n - 2; for example, 5 rows gives 0x7f0c0036 + 3 = 0x7f0c0039.
   */
  public static int appwidget_month_view_schedules_4x4_list_item_10r = 0x7f0c0036;
  public static int appwidget_month_view_schedules_4x4_list_item_3r = 0x7f0c0037;
  public static int appwidget_month_view_schedules_4x4_list_item_4r = 0x7f0c0038;
  public static int appwidget_month_view_schedules_4x4_list_item_5r = 0x7f0c0039;
  public static int appwidget_month_view_schedules_4x4_list_item_6r = 0x7f0c003a;
  public static int appwidget_month_view_schedules_4x4_list_item_7r = 0x7f0c003b;
  public static int appwidget_month_view_schedules_4x4_list_item_8r = 0x7f0c003c;
  public static int appwidget_month_view_schedules_4x4_list_item_9r = 0x7f0c003d;
  public static int appwidget_month_view_schedules_4x4_list_item_schedule_item = 0x7f0c003e;
  public static int appwidget_schedule_list_2x2 = 0x7f0c003f;
  public static int appwidget_schedule_list_2x2_item = 0x7f0c0040;
  public static int appwidget_schedule_list_4x2 = 0x7f0c0041;
  public static int appwidget_schedule_list_4x2_item = 0x7f0c0042;
  public static int appwidget_today_check_in_2x2 = 0x7f0c0043;
  public static int appwidget_today_check_in_list_2x2_item = 0x7f0c0044;
  public static int appwidget_today_class_schedule_2x2 = 0x7f0c0045;
  public static int appwidget_today_class_schedule_2x2_item = 0x7f0c0046;
  public static int appwidget_today_class_schedule_4x2 = 0x7f0c0047;
  public static int appwidget_today_class_schedule_4x2_item = 0x7f0c0048;
  public static int appwidget_today_class_schedule_4x4 = 0x7f0c0049;
  public static int appwidget_today_class_schedule_4x4_item = 0x7f0c004a;
  public static int appwidget_todo_4_quadrant_4x4 = 0x7f0c004b;
  public static int appwidget_todo_list_2x2 = 0x7f0c004c;
  public static int appwidget_todo_list_4x2 = 0x7f0c004d;
  public static int appwidget_week_class_schedule_4x4 = 0x7f0c004e;
  public static int appwidget_week_class_schedule_4x4_grid_data_content = 0x7f0c004f;
  public static int appwidget_week_class_schedule_4x4_one_class_content = 0x7f0c0050;
  public static int appwidget_weight_record_2x2 = 0x7f0c0051;
  /**
   * The checking and refresh layouts share names with the three animations in R$anim: checking,
   * refresh with animation, and refresh once. They add a no-animation variant with no animation
   * counterpart, and they sit apart from the widget layouts, starting at 0x7f0c0072.
   */
  public static int layout_common_app_widget_checking = 0x7f0c0072;
  public static int layout_common_app_widget_refresh_no_anim = 0x7f0c0073;
  public static int layout_common_app_widget_refresh_with_anim = 0x7f0c0074;
  public static int layout_common_app_widget_refresh_with_anim_once = 0x7f0c0075;

  private R$layout() {}
}
