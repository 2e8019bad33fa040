/*
 * Holds int identifiers for six animation resources as public static fields, all sharing the
 * 0x7f01 prefix.
 */
package com.mirato.schedule;

public final class R$anim {
  public static int common_app_widget_checking_anim = 0x7f010026;
  public static int common_app_widget_checking_anim_layout_animation = 0x7f010027;
  public static int common_app_widget_refresh_icon_anim = 0x7f010028;
  public static int common_app_widget_refresh_icon_anim_layout_animation = 0x7f010029;
  public static int common_app_widget_refresh_icon_anim_once = 0x7f01002a;
  public static int common_app_widget_refresh_icon_anim_once_layout_animation = 0x7f01002b;

  /**
   * Private so the class cannot be instantiated; callers read the static fields directly.
   */
  private R$anim() {}
}
