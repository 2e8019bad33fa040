/*
 * Parses a JSON memo list stored under a preference key and caches a copy per key, falling back to
 * an empty list, then wakes threads waiting on the cache lock.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.Memo
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder
import unnamed.Logger2
import kotlinx.coroutines.flow.first

@Suppress("UNCHECKED_CAST")
internal suspend fun getMemos(dataStoreKey: String) {
    // 等待参数
    AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
        ?.let {
            // 解析失败时记录异常并视为空
            val memos: List<Memo>? = try {
                // java.util.List declares a type parameter, so parsing goes through
                // MemosTypeToken, which keeps Memo as the element type.
                if (List::class.java.typeParameters.isEmpty()) {
                    GsonHolder.gson.fromJson(it, List::class.java) as List<Memo>?
                } else {
                    GsonHolder.gson.fromJson<List<Memo>>(it, MemosTypeToken().type)
                }
            } catch (e: Throwable) {
                Logger2.error("", "", e)
                null
            }
            // A missing string, failed parse or null result all end as an empty list, so the entry
            // is always replaced.
            memos?.toList()
        }?.let { AppWidgetDataCache.memosCache[dataStoreKey] = it }
        ?: run { AppWidgetDataCache.memosCache[dataStoreKey] = listOf() }

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
