/*
 * Caches a WeekClasses object for a widget by storing it as a GsonHolder.toJson string under the
 * caller-chosen key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.WeekClasses

suspend fun setWeekClasses(dataStoreKey: String, weekClasses: WeekClasses) {
    unnamed.AppCoroutineHolder.preferenceStore.putString(
        key = dataStoreKey,
        value = unnamed.GsonHolder.toJson(weekClasses),
    )
}
