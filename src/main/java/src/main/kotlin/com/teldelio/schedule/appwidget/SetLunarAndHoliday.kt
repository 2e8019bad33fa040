package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.LunarAndHoliday
import com.teldelio.schedule.datastore.DataStoreHolder
import com.teldelio.schedule.util.GsonHolder

/**
 * A single object, not a list, is serialized under the caller's key.
 */
suspend fun setLunarAndHoliday(dataStoreKey: String, lunarAndHoliday: LunarAndHoliday) {
    DataStoreHolder.store.putString(dataStoreKey, GsonHolder.toJson(lunarAndHoliday))
}
