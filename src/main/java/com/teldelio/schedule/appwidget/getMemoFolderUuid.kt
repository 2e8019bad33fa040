/*
 * Caches the first string read for the given preference key under that key, then notifies every
 * thread waiting on the cache lock.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder
import kotlinx.coroutines.flow.first

internal suspend fun getMemoFolderUuid(dataStoreKey: String) {
    // 等待参数
    AppWidgetDataCache.memoFolderUuidCache[dataStoreKey] =
        AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
