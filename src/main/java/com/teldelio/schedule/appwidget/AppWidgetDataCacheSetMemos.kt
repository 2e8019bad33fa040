/*
 * Caches a memo list for a widget by storing it as a GsonHolder.toJson string under the caller's
 * key.
 */
package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.Memo

suspend fun setMemos(dataStoreKey: String, memos: List<Memo>) {
    unnamed.AppCoroutineHolder.preferenceStore.putString(
        key = dataStoreKey,
        value = unnamed.GsonHolder.toJson(memos),
    )
}
