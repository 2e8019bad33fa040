/*
 * Saves the countdown day widget list as one GsonHolder.toJson string in the preference store,
 * under the caller's key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder

suspend fun setCountdownDayListCache(dataStoreKey: String, list: List<CountdownDayListItemAppWidgetData>) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, GsonHolder.toJson(list))
}
