package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData
import com.teldelio.schedule.datastore.DataStoreHolder
import com.teldelio.schedule.util.GsonHolder

/**
 * The whole list is serialized into one string and stored under the caller's key.
 */
suspend fun setCommemorationDayListCache(dataStoreKey: String, list: List<CommemorationDayListItemAppWidgetData>) {
    DataStoreHolder.store.putString(dataStoreKey, GsonHolder.toJson(list))
}
