/*
 * Handles a tap on a calendar day in the widget. When logged in, it takes the tapped day from the
 * intent and truncates it to midnight. It stores that as the selected day in the shared cache and
 * records the time of this manual change. It then runs a refresh pass without a request, followed
 * by one that requests schedules.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import android.content.Context
import android.content.Intent

import com.teldelio.schedule.appwidget.AppWidgetDataCache

import java.util.Calendar

import unnamed.DataStoreHolder
import unnamed.calendarWithField
import unnamed.setFieldsAndGetMillis

/**
 * 点击日历日期：切换所选日期并刷新
 */
suspend fun DaySchedulesAndCalendarWidget4x2.doCalendarItemClick(intent: Intent, context: Context) {

    // Taps are ignored while the cached login flag is false, so the selected day never changes for
    // a logged-out widget.
    if (!AppWidgetDataCache.dayScheduleAndCalendarWidgetIsLogin) {
        return
    }

    // A missing extra yields 0, which the check below drops together with any negative value.
    val dayTime = intent.getLongExtra(
        "day_schedules_and_calendar_app_widget_extra_calendar_day_time_mills", 0L
    )

    if (dayTime <= 0L) {
        return
    }

    // Zeroing hour, minute, second and millisecond gives the start of that day, e.g. 14:25:07.300
    // becomes 00:00:00.000 on the same date.
    val calendar = calendarWithField(dayTime, Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    val selectedDayTimeMills = setFieldsAndGetMillis(
        calendar,
        Calendar.SECOND, 0,
        Calendar.MILLISECOND, 0
    )

    AppWidgetDataCache.dayScheduleAndCalendarWidgetDayTimeMills =
        selectedDayTimeMills

    // The current wall-clock time is stored under the manual-change key before either refresh call
    // runs.
    AppCoroutineHolder.preferenceStore.put(
        "day_schedules_and_calendar_last_modify_day_time_mills_manual",
        System.currentTimeMillis()
    )

    // 1. 第一阶段：不请求日程日历，不更新 AppWidget
    doRefresh(context, isTriggerRequest = false, isRequestDaySchedulesAndCalendar = false, isUpdateAppWidget = false)

    // 2. 第二阶段：请求日程日历并刷新
    doRefresh(context, isTriggerRequest = true, isRequestDaySchedulesAndCalendar = true)
}
