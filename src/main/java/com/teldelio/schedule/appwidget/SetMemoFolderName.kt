/*
 * Stores the memo folder name as a plain string under the caller's key.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder

suspend fun setMemoFolderName(dataStoreKey: String, memoFolder: String) {
    AppCoroutineHolder.preferenceStore.putString(dataStoreKey, memoFolder)
}
