/*
 * Stores the memo sort type as an Int under the caller's key.
 */
package com.teldelio.schedule.appwidget

import androidx.datastore.preferences.core.intPreferencesKey
import unnamed.AppCoroutineHolder

/**
 * The other setters call putString or putLong, but this one builds a typed DataStore Int key and
 * writes through putValueWithRetry.
 */
suspend fun setMemoSortByType(dataStoreKey: String, sortByType: Int) {
    AppCoroutineHolder.preferenceStore.putValueWithRetry(intPreferencesKey(dataStoreKey), sortByType)
}
