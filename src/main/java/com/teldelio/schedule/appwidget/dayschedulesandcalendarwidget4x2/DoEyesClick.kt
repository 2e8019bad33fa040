/*
 * Flips the widget's closeEyes flag and redraws every instance of this widget provider. Any
 * exception is sent to the crash reporter instead of propagating.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

import unnamed.CrashReporter

/**
 * 点击眼睛：切换 closeEyes 并刷新所有小组件。
 */
suspend fun DaySchedulesAndCalendarWidget4x2.doEyesClick(context: Context) {

    try {

        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, this::class.java)
        ) ?: return

        // The flag is only flipped when at least one instance exists.
        if (appWidgetIds.isEmpty()) {
            return
        }

        closeEyes = !closeEyes

        // Every instance is redrawn with the same arguments, so all of them show the new flag
        // value.
        appWidgetIds.forEach { id ->
            updateWidgetRemoteView(context, id, true, false)
        }
    } catch (e: Throwable) {
        CrashReporter.report(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
    }
}
