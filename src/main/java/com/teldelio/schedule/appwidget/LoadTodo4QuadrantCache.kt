package com.teldelio.schedule.appwidget

import com.google.gson.reflect.TypeToken
import com.teldelio.schedule.data.Todo4QuadrantAppWidgetData
import kotlinx.coroutines.flow.first
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder
import unnamed.Logger2

internal suspend fun loadTodo4QuadrantCache(dataStoreKey: String) {
    val json = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
    // A missing key still records a null entry for that key.
    val target = if (json == null) {
        null
    } else {
        try {
            // Generic types are parsed through a TypeToken, others through their class
            val typeParameters = Todo4QuadrantAppWidgetData::class.java.typeParameters
            if (typeParameters.isEmpty()) {
                GsonHolder.gson.fromJson(json, Todo4QuadrantAppWidgetData::class.java)
            } else {
                GsonHolder.gson.fromJson<Todo4QuadrantAppWidgetData>(
                    json,
                    object : TypeToken<Todo4QuadrantAppWidgetData>() {}.type
                )
            }
        } catch (e: Throwable) {
            // Any parse failure is logged and also stored as null instead of propagating.
            Logger2.error("", "", e)
            null
        }
    }
    AppWidgetDataCache.todo4QuadrantCache[dataStoreKey] = target
    // Notifying only after the map write means a woken waiter already finds the entry.
    synchronized(AppWidgetDataCache.lock) {
        AppWidgetDataCache.lock.notifyAll()
    }
}
