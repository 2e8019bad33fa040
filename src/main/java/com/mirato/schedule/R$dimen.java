/*
 * Maps dimension resources for widget sizing and font sizes to int identifiers under the 0x7f07
 * prefix. Two families are indexed by a number in the name: one by row count with an r suffix, and
 * one by class count with an x prefix. Both sort by text rather than by number. The values have
 * gaps, such as 0x7f07005d to 0x7f0700b2, so the set cannot be walked by incrementing an
 * identifier.
 */
package com.mirato.schedule;

public final class R$dimen {
  /**
   * Row-count heights run from 3r to 10r, but 10r has the lowest value, 0x7f070053, ahead of 3r at
   * 0x7f070054. A row count of 3 therefore sits at offset 1 from the first field, not offset 0.
   * The month-view list item layouts in R$layout follow the same order.
   */
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_10r = 0x7f070053;
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_3r = 0x7f070054;
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_4r = 0x7f070055;
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_5r = 0x7f070056;
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_6r = 0x7f070057;
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_7r = 0x7f070058;
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_8r = 0x7f070059;
  public static int appwidget_month_view_schedules_4x4_list_item_container_height_9r = 0x7f07005a;
  public static int appwidget_month_view_schedules_4x4_list_item_date_height = 0x7f07005b;
  public static int appwidget_month_view_schedules_4x4_list_item_schedule_bar_height = 0x7f07005c;
  public static int appwidget_week_class_schedule_4x4_left_time_width = 0x7f07005d;
  /**
   * Class-height x1 is 0x7f07005e and x2 is 0x7f070065, because x10 through x15 sit between them.
   * Choosing height xN by adding N-1 to x1 returns x10 when N is 2.
   */
  public static int appwidget_week_class_schedule_4x4_one_class_height_x1 = 0x7f07005e;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x10 = 0x7f07005f;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x11 = 0x7f070060;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x12 = 0x7f070061;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x13 = 0x7f070062;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x14 = 0x7f070063;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x15 = 0x7f070064;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x2 = 0x7f070065;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x3 = 0x7f070066;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x4 = 0x7f070067;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x5 = 0x7f070068;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x6 = 0x7f070069;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x7 = 0x7f07006a;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x8 = 0x7f07006b;
  public static int appwidget_week_class_schedule_4x4_one_class_height_x9 = 0x7f07006c;
  public static int font_size_dialog_button = 0x7f0700b2;
  public static int font_size_dialog_content = 0x7f0700b3;
  public static int font_size_dialog_title = 0x7f0700b4;
  public static int font_size_large = 0x7f0700b5;
  public static int font_size_medium = 0x7f0700b6;
  public static int font_size_page_title = 0x7f0700b7;
  public static int font_size_small = 0x7f0700b8;
  public static int font_size_x_large = 0x7f0700b9;
  public static int font_size_x_small = 0x7f0700ba;
  public static int font_size_xx_large = 0x7f0700bb;
  public static int font_size_xx_small = 0x7f0700bc;
  public static int font_size_xxx_small = 0x7f0700bd;

  private R$dimen() {}
}
