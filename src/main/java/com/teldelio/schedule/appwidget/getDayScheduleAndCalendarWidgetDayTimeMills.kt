/*
 * Takes the first preference value for the day schedule and calendar widget's day time, with the
 * current time passed alongside the key, stores it in AppWidgetDataCache, then wakes threads
 * waiting on its lock.
 */
package com.teldelio.schedule.appwidget

import androidx.datastore.preferences.core.longPreferencesKey
import unnamed.AppCoroutineHolder
import kotlinx.coroutines.flow.first

internal suspend fun getDayScheduleAndCalendarWidgetDayTimeMills() {
    // 等待参数
    AppWidgetDataCache.dayScheduleAndCalendarWidgetDayTimeMills =
        AppCoroutineHolder.preferenceStore.getValueFlow(
            longPreferencesKey("day_schedules_and_calendar_day_time_mills"),
            System.currentTimeMillis()
        ).first()

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
