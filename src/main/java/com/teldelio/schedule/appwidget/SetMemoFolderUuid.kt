/*
 * Stores the memo folder uuid as a plain string under the caller's key.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder

suspend fun setMemoFolderUuid(dataStoreKey: String, memoFolder: String) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, memoFolder)
}
