/*
 * Stores the day schedule and calendar widget's day time as a Long under a fixed key.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder

suspend fun setDayScheduleAndCalendarWidgetDayTimeMills(dayTimeMills: Long) {
    AppCoroutineHolder.preferenceStore.putLong("day_schedules_and_calendar_day_time_mills", dayTimeMills)
}
