/*
 * Saves a day's class items as one GsonHolder.toJson string in the preference store, under the
 * caller's key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.DayClassesItem
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder

suspend fun setDayClasses(dataStoreKey: String, classes: List<DayClassesItem>) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, GsonHolder.toJson(classes))
}
