/*
 * Takes the first emitted login flag for the day schedule and calendar widget, stores it in
 * AppWidgetDataCache, and only then notifies threads waiting on its lock.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder
import kotlinx.coroutines.flow.first

internal suspend fun getDayScheduleAndCalendarWidgetIsLogin() {
    // 等待参数
    AppWidgetDataCache.dayScheduleAndCalendarWidgetIsLogin =
        AppCoroutineHolder.preferenceStore.getBooleanFlow("day_schedules_and_calendar_is_login")
            .first()

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
