/*
 * Handles a tap on a schedule row. It marks the row index as being checked, redraws every widget
 * instance, then asks the Flutter side to toggle that schedule's done state. Errors go to the
 * crash reporter.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

import unnamed.CrashReporter

/**
 * 点击日程项：切换完成并刷新
 */
suspend fun DaySchedulesAndCalendarWidget4x2.doScheduleItemClick(context: Context, index: Int) {

    try {

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager?.getAppWidgetIds(
            ComponentName(context, this::class.java)
        )

        if (appWidgetIds != null) {

            if (appWidgetIds.isNotEmpty()) {
                // isChecking is set before the redraw loop so each redraw can reflect the tapped
                // row.
                isChecking = index
                appWidgetIds.forEach { id ->
                    updateWidgetRemoteView(context, id, true, false)
                }
            }

            // getOrNull returns null for an index outside daySchedules, so a stale index skips the
            // toggle instead of throwing.
            val schedule = daySchedules.getOrNull(index)

            if (schedule != null) {
                FlutterMethodChannelModel.toggleScheduleDone(schedule)
            }
        }
    } catch (e: Throwable) {
        CrashReporter.report(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
    }

    // This runs after the try/catch, so isTogglingDone is reset even when something failed.
    isTogglingDone = false
}
