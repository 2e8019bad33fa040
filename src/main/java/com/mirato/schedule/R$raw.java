/*
 * Holds one raw resource identifier, notification, at 0x7f0f0000.
 */
package com.mirato.schedule;

public final class R$raw {
  public static int notification = 0x7f0f0000;

  private R$raw() {}
}
