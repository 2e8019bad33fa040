/*
 * Saves the commemoration day widget list as one GsonHolder.toJson string in the preference store,
 * under the caller's key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder

suspend fun setCommemorationDayListCache(dataStoreKey: String, list: List<CommemorationDayListItemAppWidgetData>) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, GsonHolder.toJson(list))
}
