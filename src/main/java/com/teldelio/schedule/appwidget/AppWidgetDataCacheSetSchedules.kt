/*
 * Caches a schedule list for a widget by storing it as a GsonHolder.toJson string under the
 * caller-chosen key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.Schedule

suspend fun setSchedules(dataStoreKey: String, schedules: List<Schedule>) {
    unnamed.AppCoroutineHolder.preferenceStore.putString(
        key = dataStoreKey,
        value = unnamed.GsonHolder.toJson(schedules),
    )
}
