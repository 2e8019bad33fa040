package com.teldelio.schedule.appwidget

import com.teldelio.schedule.datastore.DataStoreHolder

/**
 * The name is stored as given, with no serialization, unlike the list caches.
 */
suspend fun setMemoFolderName(dataStoreKey: String, memoFolder: String) {
    DataStoreHolder.store.putString(dataStoreKey, memoFolder)
}
