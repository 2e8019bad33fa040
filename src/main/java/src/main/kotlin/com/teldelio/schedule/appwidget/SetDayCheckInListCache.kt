package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.DayCheckInListItemAppWidgetData
import com.teldelio.schedule.datastore.DataStoreHolder
import com.teldelio.schedule.util.GsonHolder

/**
 * The list is serialized to one string; readers must deserialize the same type.
 */
suspend fun setDayCheckInListCache(dataStoreKey: String, list: List<DayCheckInListItemAppWidgetData>) {
    DataStoreHolder.store.putString(dataStoreKey, GsonHolder.toJson(list))
}
