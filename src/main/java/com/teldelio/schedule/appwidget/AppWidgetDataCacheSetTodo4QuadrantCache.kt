package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.Todo4QuadrantAppWidgetData

/**
 * All of the quadrant data is written as a single serialized string per key.
 */
suspend fun setTodo4QuadrantCache(dataStoreKey: String, data: Todo4QuadrantAppWidgetData) {
    unnamed.AppCoroutineHolder.preferenceStore.putString(
        key = dataStoreKey,
        value = unnamed.GsonHolder.toJson(data),
    )
}
