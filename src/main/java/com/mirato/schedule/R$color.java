/*
 * Maps each named color resource to an int identifier, all sharing the 0x7f06 prefix. The fields
 * are static but not final, so they are not constant expressions: they cannot serve as switch case
 * labels, and any code may reassign them at runtime.
 */
package com.mirato.schedule;

public final class R$color {
  public static int accountBookIncomeCategoryColor = 0x7f06001b;
  public static int bar_bg_text_color_dark = 0x7f060022;
  public static int bar_bg_text_color_light = 0x7f060023;
  public static int black = 0x7f060025;
  public static int calendar_rest = 0x7f060033;
  public static int common_widget_bg = 0x7f060046;
  public static int divider = 0x7f060071;
  public static int ic_launcher_background = 0x7f06007d;
  public static int link = 0x7f06007e;
  /**
   * The bar colors are ordered by name as text, not by numeric suffix: color1 is 0x7f06021e, the
   * next value 0x7f06021f is color10, and color2 is 0x7f060221. Adding N-1 to color1 therefore
   * does not yield colorN, so pick them through an explicit table.
   */
  public static int month_schedule_bar_color1 = 0x7f06021e;
  public static int month_schedule_bar_color10 = 0x7f06021f;
  public static int month_schedule_bar_color11 = 0x7f060220;
  public static int month_schedule_bar_color2 = 0x7f060221;
  public static int month_schedule_bar_color3 = 0x7f060222;
  public static int month_schedule_bar_color4 = 0x7f060223;
  public static int month_schedule_bar_color5 = 0x7f060224;
  public static int month_schedule_bar_color6 = 0x7f060225;
  public static int month_schedule_bar_color7 = 0x7f060226;
  public static int month_schedule_bar_color8 = 0x7f060227;
  public static int month_schedule_bar_color9 = 0x7f060228;
  public static int page_bg_color = 0x7f06025e;
  public static int primary = 0x7f060265;
  public static int primary_text = 0x7f06026a;
  public static int secondary_text = 0x7f060272;
  public static int stress_red = 0x7f060277;
  /**
   * The theme_color set has thirteen entries. The expenditure-point drawables in R$drawable also
   * number thirteen, but they include dark_gray and lack purple2, so a name-based pairing between
   * the two sets leaves one entry unmatched on each side.
   */
  public static int theme_color_blue2 = 0x7f060281;
  public static int theme_color_blue3 = 0x7f060282;
  public static int theme_color_cyan = 0x7f060283;
  public static int theme_color_green = 0x7f060284;
  public static int theme_color_green2 = 0x7f060285;
  public static int theme_color_light_purple = 0x7f060286;
  public static int theme_color_pink = 0x7f060287;
  public static int theme_color_purple = 0x7f060288;
  public static int theme_color_purple2 = 0x7f060289;
  public static int theme_color_red = 0x7f06028a;
  public static int theme_color_red2 = 0x7f06028b;
  public static int theme_color_yellow = 0x7f06028c;
  public static int theme_color_yellow2 = 0x7f06028d;
  public static int third_text = 0x7f06028e;
  public static int transparent = 0x7f060291;
  public static int vip = 0x7f0602a1;
  public static int white = 0x7f0602a2;

  private R$color() {}
}
