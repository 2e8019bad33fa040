/*
 * Loads the WeekClasses JSON stored under the given key, parses it with Gson and stores it in
 * AppWidgetDataCache.weekClassesCache, or null on a missing key or parse error, before waking
 * waiters on the shared lock.
 */
package com.teldelio.schedule.appwidget

import com.google.gson.reflect.TypeToken
import com.teldelio.schedule.data.WeekClasses
import kotlinx.coroutines.flow.first
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder
import unnamed.Logger2

internal suspend fun loadWeekClasses(dataStoreKey: String) {
    val json = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
    val target = if (json == null) {
        null
    } else {
        try {
            // Generic types are parsed through a TypeToken, others through their class
            val typeParameters = WeekClasses::class.java.typeParameters
            if (typeParameters.isEmpty()) {
                GsonHolder.gson.fromJson(json, WeekClasses::class.java)
            } else {
                GsonHolder.gson.fromJson<WeekClasses>(json, object : TypeToken<WeekClasses>() {}.type)
            }
        } catch (e: Throwable) {
            // Errors are logged and swallowed, so the cache write and the notify below still
            // happen.
            Logger2.error("", "", e)
            null
        }
    }
    AppWidgetDataCache.weekClassesCache[dataStoreKey] = target
    synchronized(AppWidgetDataCache.lock) {
        AppWidgetDataCache.lock.notifyAll()
    }
}
