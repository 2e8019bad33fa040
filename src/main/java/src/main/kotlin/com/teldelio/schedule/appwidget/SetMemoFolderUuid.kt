package com.teldelio.schedule.appwidget

import com.teldelio.schedule.datastore.DataStoreHolder

/**
 * The value is stored as given; readers must use the same key string.
 */
suspend fun setMemoFolderUuid(dataStoreKey: String, memoFolder: String) {
    DataStoreHolder.store.putString(dataStoreKey, memoFolder)
}
