/*
 * Stores the day schedule and calendar widget's login flag under a fixed key.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder

suspend fun setDayScheduleAndCalendarWidgetIsLogin(isLogin: Boolean) {
    AppCoroutineHolder.preferenceStore.putBoolean("day_schedules_and_calendar_is_login", isLogin)
}
