package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData
import com.teldelio.schedule.datastore.DataStoreHolder
import com.teldelio.schedule.util.GsonHolder

/**
 * The caller's key decides which widget's cache this list fills.
 */
suspend fun setCountdownDayListCache(dataStoreKey: String, list: List<CountdownDayListItemAppWidgetData>) {
    DataStoreHolder.store.putString(dataStoreKey, GsonHolder.toJson(list))
}
