/*
 * Parses the JSON Schedule list stored under the key with Gson, caches it in
 * AppWidgetDataCache.schedulesCache and wakes threads waiting on the shared lock.
 */
package com.teldelio.schedule.appwidget

import com.google.gson.reflect.TypeToken
import com.teldelio.schedule.data.Schedule
import kotlinx.coroutines.flow.first
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder
import unnamed.Logger2

internal suspend fun loadSchedules(dataStoreKey: String) {
    val json = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
    val list = if (json == null) {
        emptyList()
    } else {
        try {
            // Generic types are parsed through a TypeToken, others through their class
            val typeParameters = List::class.java.typeParameters
            // List declares one type parameter, so the TypeToken branch always does the parsing
            // and keeps the Schedule element type.
            if (typeParameters.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                GsonHolder.gson.fromJson(json, List::class.java) as List<Schedule>?
            } else {
                GsonHolder.gson.fromJson<List<Schedule>?>(json, object : TypeToken<List<Schedule>>() {}.type)
            }
        } catch (e: Throwable) {
            // Failures are logged and become null, and the elvis below turns that null into an
            // empty list, so this cache never stores null.
            Logger2.error("", "", e)
            null
        }?.toList() ?: emptyList()
    }
    AppWidgetDataCache.schedulesCache[dataStoreKey] = list
    synchronized(AppWidgetDataCache.lock) {
        AppWidgetDataCache.lock.notifyAll()
    }
}
