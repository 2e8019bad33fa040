/*
 * Saves the check-in widget list as one GsonHolder.toJson string in the preference store, under
 * the caller's key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.DayCheckInListItemAppWidgetData
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder

suspend fun setDayCheckInListCache(dataStoreKey: String, list: List<DayCheckInListItemAppWidgetData>) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, GsonHolder.toJson(list))
}
