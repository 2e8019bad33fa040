/*
 * Reads the week_begin preference as an int, defaulting to 0, writes it into the caller's IntRef
 * and then wakes threads waiting on AppWidgetDataCache.lock.
 */
package com.teldelio.schedule.appwidget

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import unnamed.AppCoroutineHolder
import kotlin.jvm.internal.Ref

internal suspend fun loadWeekBegin(weekBegin: Ref.IntRef) {
    val pref = AppCoroutineHolder.preferenceStore
    // The default is typed Any so each branch can cast it to its own key type, and only the Int
    // cast is ever executed.
    val defaultValue: Any = 0
    // Picks the preference key type that matches the value type
    @Suppress("UNCHECKED_CAST")
    val flow = when (Int::class) {
        String::class -> pref.getValueFlow(stringPreferencesKey("week_begin"), defaultValue as String)
        Boolean::class -> pref.getValueFlow(booleanPreferencesKey("week_begin"), defaultValue as Boolean)
        Double::class -> pref.getValueFlow(doublePreferencesKey("week_begin"), defaultValue as Double)
        Float::class -> pref.getValueFlow(floatPreferencesKey("week_begin"), defaultValue as Float)
        Int::class -> pref.getValueFlow(intPreferencesKey("week_begin"), defaultValue as Int)
        Long::class -> pref.getValueFlow(longPreferencesKey("week_begin"), defaultValue as Long)
        Set::class -> pref.getValueFlow(stringSetPreferencesKey("week_begin"), defaultValue as Set<String>)
        else -> throw Exception("Type of value not support.")
    }
    // first() takes the current stored value, for example 1 if week_begin holds 1, or 0 when the
    // key is absent, and the Number cast converts it to Int.
    weekBegin.element = (flow.first() as Number).toInt()
    synchronized(AppWidgetDataCache.lock) {
        AppWidgetDataCache.lock.notifyAll()
    }
}
