/*
 * Returns the theme color string from the Flutter channel, or null when it is empty.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

suspend fun themeColorHex(): String? {
    val raw = FlutterMethodChannelModel.getThemeColor()
    return if (raw.isNotEmpty()) raw else null
}
