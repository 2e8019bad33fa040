/*
 * Reads the stored month-view widget time, defaulting to now, caches it in AppWidgetDataCache and
 * wakes threads waiting on its lock.
 */
package com.teldelio.schedule.appwidget

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import unnamed.AppCoroutineHolder

internal suspend fun loadMonthViewSchedulesWidgetTimeMills() {
    val pref = AppCoroutineHolder.preferenceStore
    // first() takes one value and stops collecting.
    val time = pref.getValueFlow(
        longPreferencesKey("month_view_schedules_4x4_time_mills"),
        System.currentTimeMillis()
    ).first()
    AppWidgetDataCache.monthViewSchedulesWidgetTimeMills = time
    synchronized(AppWidgetDataCache.lock) {
        AppWidgetDataCache.lock.notifyAll()
    }
}
