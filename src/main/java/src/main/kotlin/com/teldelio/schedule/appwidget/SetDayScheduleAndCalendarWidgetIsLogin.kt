package com.teldelio.schedule.appwidget

import com.teldelio.schedule.datastore.DataStoreHolder

/**
 * The key is fixed, so one login flag is shared by all callers.
 */
suspend fun setDayScheduleAndCalendarWidgetIsLogin(isLogin: Boolean) {
    DataStoreHolder.store.putBoolean("day_schedules_and_calendar_is_login", isLogin)
}
