package com.teldelio.schedule.appwidget

import com.teldelio.schedule.datastore.DataStoreHolder

/**
 * The key is fixed, so all callers share one stored day value.
 */
suspend fun setDayScheduleAndCalendarWidgetDayTimeMills(dayTimeMills: Long) {
    DataStoreHolder.store.putLong("day_schedules_and_calendar_day_time_mills", dayTimeMills)
}
