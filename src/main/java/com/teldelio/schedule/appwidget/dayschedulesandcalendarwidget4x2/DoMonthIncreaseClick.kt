/*
 * Moves the widget's selected day by a number of months, keeping the day of the month where it
 * can. It truncates the result to midnight and saves it in the shared cache with a manual-change
 * timestamp. It then runs the same two refresh passes as a day tap.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import android.content.Context

import com.teldelio.schedule.appwidget.AppWidgetDataCache

import java.util.Calendar

import unnamed.DataStoreHolder
import unnamed.addDays
import unnamed.calendarWithField
import unnamed.isSameMonth
import unnamed.setFieldsAndGetMillis

/**
 * 切换到前后月份
 * [increase] 月份增量，-1 表示上个月，1 表示下一个月
 */
suspend fun DaySchedulesAndCalendarWidget4x2.doMonthIncreaseClick(
    increase: Int, context: Context
) {

    val dayTimeMills = AppWidgetDataCache.dayScheduleAndCalendarWidgetDayTimeMills

    // calendar1 is the first day of the target month and serves only as the reference for which
    // month the result must land in.
    val calendar1 = calendarWithField(dayTimeMills, Calendar.DAY_OF_MONTH, 1)
    calendar1.add(Calendar.MONTH, increase)

    val calendar2 = Calendar.getInstance()
    calendar2.timeInMillis = dayTimeMills
    // Calendar.add on MONTH clamps an overflowing day, e.g. Jan 31 plus 1 gives Feb 28 or 29
    // rather than a day in early March.
    calendar2.add(Calendar.MONTH, increase)

    var nextTimeMills = calendar2.timeInMillis

    // If the shifted date still lands outside the target month, the fallback takes the first day
    // of calendar2's month at midnight and steps back one day, giving the last day of the month
    // before it.
    if (
        !isSameMonth(
            calendar1.timeInMillis,
            calendar2.timeInMillis
        )
    ) {
        calendar1.set(Calendar.DAY_OF_MONTH, 1)
        val calendar3 = calendarWithField(calendar2.timeInMillis, Calendar.DAY_OF_MONTH, 1)
        calendar3.set(Calendar.HOUR_OF_DAY, 0)
        calendar3.set(Calendar.MINUTE, 0)
        val t = setFieldsAndGetMillis(
            calendar3,
            Calendar.SECOND, 0,
            Calendar.MILLISECOND, 0
        )

        // 所在月第一天的前一天
        nextTimeMills = addDays(-1, t)
    }

    // Whichever branch ran, the result is truncated to 00:00:00.000 before it is stored.
    val calendar4 = calendarWithField(nextTimeMills, Calendar.HOUR_OF_DAY, 0)
    calendar4.set(Calendar.MINUTE, 0)

    AppWidgetDataCache.dayScheduleAndCalendarWidgetDayTimeMills = setFieldsAndGetMillis(
        calendar4,
        Calendar.SECOND, 0,
        Calendar.MILLISECOND, 0
    )

    AppCoroutineHolder.preferenceStore.put(
        "day_schedules_and_calendar_last_modify_day_time_mills_manual",
        System.currentTimeMillis()
    )

    // 1. 第一阶段：不请求日程日历，不更新 AppWidget
    doRefresh(context, isTriggerRequest = false, isRequestDaySchedulesAndCalendar = false, isUpdateAppWidget = false)

    // 2. 第二阶段：请求日程日历并刷新
    doRefresh(context, isTriggerRequest = true, isRequestDaySchedulesAndCalendar = true)
}
