/*
 * Stores the month-view schedules widget's day timestamp, in milliseconds, as a long under a fixed
 * key.
 */
package com.teldelio.schedule.appwidget

suspend fun setMonthViewSchedulesWidgetTimeMills(dayTimeMills: Long) {
    unnamed.AppCoroutineHolder.preferenceStore.putLong(
        key = "month_view_schedules_4x4_time_mills",
        value = dayTimeMills,
    )
}
