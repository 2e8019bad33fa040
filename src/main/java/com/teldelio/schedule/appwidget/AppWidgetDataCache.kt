package com.teldelio.schedule.appwidget

import com.google.gson.reflect.TypeToken
import com.teldelio.schedule.data.BirthdayListItemAppWidgetData
import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData
import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData
import com.teldelio.schedule.data.DayCheckInListItemAppWidgetData
import com.teldelio.schedule.data.DayClassesItem
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import unnamed.DataStore2
import unnamed.DataStoreHolder
import unnamed.gson
import unnamed.logError

object AppWidgetDataCache {
    /**
     * ConcurrentHashMap rejects null values, so every loader stores a non-null list or Boolean.
     * Keys are the DataStore keys the values were read from.
     */
    private val dayClassesCache = ConcurrentHashMap<String, List<DayClassesItem>>()
    private val closeEyesCache = ConcurrentHashMap<String, Boolean>()
    private val birthdayListCache = ConcurrentHashMap<String, List<BirthdayListItemAppWidgetData>>()
    private val commemorationDayListCache = ConcurrentHashMap<String, List<CommemorationDayListItemAppWidgetData>>()
    private val countdownDayListCache = ConcurrentHashMap<String, List<CountdownDayListItemAppWidgetData>>()
    private val dayCheckInListCache = ConcurrentHashMap<String, List<DayCheckInListItemAppWidgetData>>()

    // 等待 key 可用的条件
    private val lock = Object()

    private suspend fun getDayClasses(dataStoreKey: String) {
        // first() reads the stored value once. Later edits reach the cache only when this method
        // is called again.
        val s = DataStore2.observeString(AppCoroutineHolder.preferenceStore, dataStoreKey).first()
        val list: List<DayClassesItem> =
            if (s == null) {
                // A missing key still caches an empty list, so every call leaves an entry and
                // wakes waiters on lock with something to read.
                emptyList()
            } else {
                // Unparseable JSON is logged and cached as an empty list instead of being thrown.
                // A JSON null also makes Gson return null, which becomes an empty list.
                runCatching {
                    gson.fromJson<List<DayClassesItem>?>(
                        s,
                        object : TypeToken<List<DayClassesItem>?>() {}.type
                    )
                }
                    .onFailure {
                        logError("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        dayClassesCache[dataStoreKey] = list
        // The entry is stored before notifyAll, so a thread woken on lock finds the value when it
        // rechecks the map. notifyAll must run while holding lock, or the JVM throws
        // IllegalMonitorStateException.
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Uses the same store-then-notify order as getDayClasses, for a Boolean flag.
     */
    private suspend fun getCloseEyes(dataStoreKey: String) {
        val b = AppCoroutineHolder.preferenceStore.getBooleanFlow(dataStoreKey).first()
        closeEyesCache[dataStoreKey] = b
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Follows the same steps as getDayClasses: read once, parse or fall back to empty, store, then
     * notify.
     */
    private suspend fun getBirthdayListCache(dataStoreKey: String) {
        val s = DataStore2.observeString(AppCoroutineHolder.preferenceStore, dataStoreKey).first()
        val list: List<BirthdayListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    gson.fromJson<List<BirthdayListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<BirthdayListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        logError("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        birthdayListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    private suspend fun getCommemorationDayListCache(dataStoreKey: String) {
        val s = DataStore2.observeString(AppCoroutineHolder.preferenceStore, dataStoreKey).first()
        val list: List<CommemorationDayListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    gson.fromJson<List<CommemorationDayListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<CommemorationDayListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        logError("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        commemorationDayListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    private suspend fun getCountdownDayListCache(dataStoreKey: String) {
        val s = DataStore2.observeString(AppCoroutineHolder.preferenceStore, dataStoreKey).first()
        val list: List<CountdownDayListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    gson.fromJson<List<CountdownDayListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<CountdownDayListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        logError("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        countdownDayListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    private suspend fun getDayCheckInListCache(dataStoreKey: String) {
        val s = DataStore2.observeString(AppCoroutineHolder.preferenceStore, dataStoreKey).first()
        val list: List<DayCheckInListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    gson.fromJson<List<DayCheckInListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<DayCheckInListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        logError("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        dayCheckInListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }
}
