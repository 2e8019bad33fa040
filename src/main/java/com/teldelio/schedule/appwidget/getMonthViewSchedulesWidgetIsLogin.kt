/*
 * Takes the first emitted login flag for the month view schedules widget, caches it in
 * AppWidgetDataCache, then wakes all threads waiting on its lock.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder
import kotlinx.coroutines.flow.first

internal suspend fun getMonthViewSchedulesWidgetIsLogin() {
    // 等待参数
    AppWidgetDataCache.monthViewSchedulesWidgetIsLogin =
        AppCoroutineHolder.preferenceStore
            .getBooleanFlow("month_view_schedules_4x4_is_login")
            .first()

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
