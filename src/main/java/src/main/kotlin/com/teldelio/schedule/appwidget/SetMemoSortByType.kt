package com.teldelio.schedule.appwidget

import androidx.datastore.preferences.core.intPreferencesKey
import com.teldelio.schedule.datastore.DataStoreHolder

/**
 * Stored under a typed int key, so readers need intPreferencesKey with this name.
 */
suspend fun setMemoSortByType(dataStoreKey: String, sortByType: Int) {
    DataStoreHolder.store.putValueWithRetry(intPreferencesKey(dataStoreKey), sortByType)
}
