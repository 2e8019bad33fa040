package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.DayClassesItem
import com.teldelio.schedule.datastore.DataStoreHolder
import com.teldelio.schedule.util.GsonHolder

/**
 * Classes are serialized into one string under the caller's own key.
 */
suspend fun setDayClasses(dataStoreKey: String, classes: List<DayClassesItem>) {
    DataStoreHolder.store.putString(dataStoreKey, GsonHolder.toJson(classes))
}
