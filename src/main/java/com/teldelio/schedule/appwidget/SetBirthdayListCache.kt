/*
 * Serializes the birthday widget items to JSON with Gson and saves the string under the given
 * preference key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.BirthdayListItemAppWidgetData
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder

suspend fun setBirthdayListCache(dataStoreKey: String, list: List<BirthdayListItemAppWidgetData>) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, GsonHolder.toJson(list))
}
