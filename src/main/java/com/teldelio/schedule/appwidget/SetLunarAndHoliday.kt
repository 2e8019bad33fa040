/*
 * Saves one lunar and holiday value as a GsonHolder.toJson string in the preference store, under
 * the caller's key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.LunarAndHoliday
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder

suspend fun setLunarAndHoliday(dataStoreKey: String, lunarAndHoliday: LunarAndHoliday) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, GsonHolder.toJson(lunarAndHoliday))
}
