/*
 * Stores the first string emitted for the given key, possibly null, under that same key, then
 * wakes threads waiting on the cache lock.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder
import kotlinx.coroutines.flow.first

internal suspend fun getMemoFolderName(dataStoreKey: String) {
    // 等待参数
    AppWidgetDataCache.memoFolderNameCache[dataStoreKey] =
        AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
