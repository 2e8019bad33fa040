/*
 * Saves the close-eyes flag as a boolean under the given preference key.
 */
package com.teldelio.schedule.appwidget

import unnamed.AppCoroutineHolder

suspend fun setCloseEyes(dataStoreKey: String, closeEyes: Boolean) {
    AppCoroutineHolder.preferenceStore.putBoolean(dataStoreKey, closeEyes)
}
