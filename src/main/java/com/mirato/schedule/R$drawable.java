/*
 * Maps drawable resources to int identifiers under the 0x7f08 prefix: widget preview images,
 * backgrounds, icons, colored point markers and quadrant backgrounds. The fields are public static
 * ints without final, so they are read at runtime and cannot be used as case labels. Values ascend
 * in declaration order but skip ranges, for example from 0x7f08005c to 0x7f08006b.
 */
package com.mirato.schedule;

public final class R$drawable {
  public static int account_book_income_and_expenditure_app_widget_4x2_preview_image = 0x7f080055;
  public static int appwidget_calendar_point = 0x7f080056;
  public static int appwidget_calendar_selected_bg = 0x7f080057;
  public static int appwidget_purchase_vip_button_bg = 0x7f080058;
  public static int appwidget_schedule_list_4x2_item_bg = 0x7f080059;
  /**
   * Three test placeholders, one for each grid size 2x2, 4x2 and 4x4, take the contiguous values
   * 0x7f08005a to 0x7f08005c in that order.
   */
  public static int appwidget_test_placeholder_2x2_478x580_r40 = 0x7f08005a;
  public static int appwidget_test_placeholder_4x2_982x580_r40 = 0x7f08005b;
  public static int appwidget_test_placeholder_4x4_982x1180_r40 = 0x7f08005c;
  public static int birthday_app_widget_2x2_preview_image = 0x7f08006b;
  public static int birthday_app_widget_4x2_preview_image = 0x7f08006c;
  /**
   * Not every widget has a preview in every size: calendar has only 2x2 and class_schedule_week
   * only 4x4. Names also spell the word as app_widget for some widgets, such as birthday, and
   * appwidget for others, such as calendar. A lookup built from a widget name and size must
   * therefore follow each spelling exactly and handle absent sizes.
   */
  public static int calendar_appwidget_2x2_preview_image = 0x7f080075;
  public static int checkbox_off = 0x7f080076;
  public static int checkbox_on = 0x7f080077;
  public static int class_schedule_day_app_widget_2x2_preview_image = 0x7f080078;
  public static int class_schedule_day_app_widget_4x2_preview_image = 0x7f080079;
  public static int class_schedule_day_app_widget_4x4_preview_image = 0x7f08007a;
  public static int class_schedule_tomorrow_app_widget_2x2_preview_image = 0x7f08007b;
  public static int class_schedule_tomorrow_app_widget_4x2_preview_image = 0x7f08007c;
  public static int class_schedule_tomorrow_app_widget_4x4_preview_image = 0x7f08007d;
  public static int class_schedule_week_app_widget_4x4_preview_image = 0x7f08007e;
  public static int commemoration_day_app_widget_2x2_preview_image = 0x7f08007f;
  public static int commemoration_day_app_widget_4x2_preview_image = 0x7f080080;
  public static int countdown_day_app_widget_2x2_preview_image = 0x7f080095;
  public static int countdown_day_app_widget_4x2_preview_image = 0x7f080096;
  public static int day_schedules_and_calendar_appwidget_4x2_preview_image = 0x7f080097;
  public static int expenditure_point = 0x7f08009d;
  public static int expired_schedules_appwidget_2x2_preview_image = 0x7f08009e;
  public static int expired_schedules_appwidget_4x2_preview_image = 0x7f08009f;
  /**
   * The thirteen expenditure-point colors are contiguous and sorted by name as text, from blue2 at
   * 0x7f0800a6 to yellow2 at 0x7f0800b2. dark_gray has no theme_color counterpart in R$color,
   * while theme_color_purple2 has no point here.
   */
  public static int ic_account_book_expenditure_point_blue2 = 0x7f0800a6;
  public static int ic_account_book_expenditure_point_blue3 = 0x7f0800a7;
  public static int ic_account_book_expenditure_point_cyan = 0x7f0800a8;
  public static int ic_account_book_expenditure_point_dark_gray = 0x7f0800a9;
  public static int ic_account_book_expenditure_point_green = 0x7f0800aa;
  public static int ic_account_book_expenditure_point_green2 = 0x7f0800ab;
  public static int ic_account_book_expenditure_point_light_purple = 0x7f0800ac;
  public static int ic_account_book_expenditure_point_pink = 0x7f0800ad;
  public static int ic_account_book_expenditure_point_purple = 0x7f0800ae;
  public static int ic_account_book_expenditure_point_red = 0x7f0800af;
  public static int ic_account_book_expenditure_point_red2 = 0x7f0800b0;
  public static int ic_account_book_expenditure_point_yellow = 0x7f0800b1;
  public static int ic_account_book_expenditure_point_yellow2 = 0x7f0800b2;
  /**
   * income_point and left_point each exist twice, with and without the ic_account_book_ prefix,
   * and each copy has its own value (0x7f0800b3 vs 0x7f0800d8, 0x7f0800b4 vs 0x7f0800e2). They are
   * separate resources, so swapping one name for the other changes which drawable loads.
   */
  public static int ic_account_book_income_point = 0x7f0800b3;
  public static int ic_account_book_left_point = 0x7f0800b4;
  public static int ic_add_grey = 0x7f0800b5;
  public static int ic_arrow_down_solid = 0x7f0800b7;
  public static int ic_arrow_left_solid = 0x7f0800b8;
  public static int ic_arrow_right_solid = 0x7f0800b9;
  public static int ic_close_eyes = 0x7f0800c1;
  public static int ic_folder = 0x7f0800c2;
  /**
   * ic_launcher_144 is a drawable with its own value, distinct from the ic_launcher entries in
   * R$mipmap, so the two are not interchangeable where a particular resource type is expected.
   */
  public static int ic_launcher_144 = 0x7f0800c4;
  public static int ic_loading_circle = 0x7f0800c5;
  public static int ic_open_eyes = 0x7f0800cd;
  public static int ic_position = 0x7f0800ce;
  public static int ic_refresh_grey = 0x7f0800cf;
  public static int ic_shortcut_appwidget = 0x7f0800d0;
  public static int ic_shortcut_check_in = 0x7f0800d1;
  public static int ic_shortcut_pencil = 0x7f0800d2;
  public static int ic_sort_by = 0x7f0800d3;
  public static int ic_teacher = 0x7f0800d4;
  public static int ic_top = 0x7f0800d5;
  public static int ic_write2 = 0x7f0800d6;
  public static int icon_foreground = 0x7f0800d7;
  public static int income_point = 0x7f0800d8;
  public static int left_point = 0x7f0800e2;
  public static int memos_appwidget_2x2_preview_image = 0x7f0800f7;
  public static int memos_appwidget_4x2_preview_image = 0x7f0800f8;
  public static int menstruation_appwidget_2x2_preview_image = 0x7f0800f9;
  public static int month_schedules_appwidget_2x2_preview_image = 0x7f0800fa;
  public static int month_schedules_appwidget_4x2_preview_image = 0x7f0800fb;
  public static int month_view_schedules_appwidget_4x4_preview_image = 0x7f0800fc;
  public static int one_key_login_btn_bg = 0x7f080115;
  public static int seven_days_schedules_appwidget_2x2_preview_image = 0x7f08011c;
  public static int seven_days_schedules_appwidget_4x2_preview_image = 0x7f08011d;
  public static int splash = 0x7f08011e;
  public static int splash_bg = 0x7f08011f;
  public static int today_check_in_appwidget_2x2_preview_image = 0x7f080123;
  public static int today_schedules_appwidget_2x2_preview_image = 0x7f080124;
  public static int today_schedules_appwidget_4x2_preview_image = 0x7f080125;
  public static int todo_4_quadrant_app_widget_4x4_preview_image = 0x7f080126;
  public static int todo_appwidget_2x2_preview_image = 0x7f080127;
  public static int todo_appwidget_4x2_preview_image = 0x7f080128;
  public static int todo_quadrant_1_bg = 0x7f080129;
  public static int todo_quadrant_2_bg = 0x7f08012a;
  public static int todo_quadrant_3_bg = 0x7f08012b;
  public static int todo_quadrant_4_bg = 0x7f08012c;
  public static int tomorrow_schedules_appwidget_2x2_preview_image = 0x7f08012d;
  public static int tomorrow_schedules_appwidget_4x2_preview_image = 0x7f08012e;
  public static int week_schedules_appwidget_2x2_preview_image = 0x7f080154;
  public static int week_schedules_appwidget_4x2_preview_image = 0x7f080155;
  public static int weight_record_appwidget_2x2_preview_image = 0x7f080156;
  public static int widget_bg = 0x7f080157;

  private R$drawable() {}
}
