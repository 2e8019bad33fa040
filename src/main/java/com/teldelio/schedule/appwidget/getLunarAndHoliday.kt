/*
 * Reads one JSON string by preference key, parses it into LunarAndHoliday with Gson and caches it
 * under that key, then always wakes threads waiting on the cache lock.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.LunarAndHoliday
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder
import unnamed.Logger2
import kotlinx.coroutines.flow.first

internal suspend fun getLunarAndHoliday(dataStoreKey: String) {
    // 等待参数
    AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
        ?.let {
            // 解析失败时记录异常并视为空
            val parsed: LunarAndHoliday? = try {
                // A class without type parameters parses by its Class; otherwise the token
                // supplies the full type.
                if (LunarAndHoliday::class.java.typeParameters.isEmpty()) {
                    GsonHolder.gson.fromJson(it, LunarAndHoliday::class.java)
                } else {
                    GsonHolder.gson.fromJson<LunarAndHoliday>(it, LunarAndHolidayTypeToken().type)
                }
            } catch (e: Throwable) {
                // Any failure, malformed JSON included, becomes null, so the notify below still
                // runs.
                Logger2.error("", "", e)
                null
            }
            // A null string or failed parse leaves any earlier cache entry for this key untouched.
            parsed
                ?.let { lunarAndHoliday ->
                    AppWidgetDataCache.lunarAndHolidayCache[dataStoreKey] =
                        lunarAndHoliday
                }
        }

    // 携带参数通知等待线程
    synchronized(AppWidgetDataCache.lock) {
        (AppWidgetDataCache.lock as Object).notifyAll()
    }
}
