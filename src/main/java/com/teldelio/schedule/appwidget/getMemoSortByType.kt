/*
 * Reads the first int for the given key, with 2 passed alongside it, caches it under that key in
 * memeSortByTypeCache, then wakes waiters on the cache lock.
 */
package com.teldelio.schedule.appwidget

import androidx.datastore.preferences.core.intPreferencesKey
import unnamed.AppCoroutineHolder
import kotlinx.coroutines.flow.first

internal suspend fun getMemoSortByType(dataStoreKey: String) {
    // 等待参数
    AppWidgetDataCache.memeSortByTypeCache[dataStoreKey] =
        AppCoroutineHolder.preferenceStore.getValueFlow(
            intPreferencesKey(dataStoreKey),
            2
        ).first()

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
