package com.teldelio.schedule.appwidget

import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.first
import unnamed.AppCoroutineHolder
import kotlin.jvm.internal.Ref

internal suspend fun loadWeekBegin(weekBegin: Ref.IntRef) {
    val pref = AppCoroutineHolder.preferenceStore
    val defaultValue: Any = 0
    // Picks the preference key type that matches the value type
    @Suppress("UNCHECKED_CAST")
    val flow = when (Int::class) {
        String::class -> pref.getValueFlow(PreferencesKeys.stringKey("week_begin"), defaultValue as String)
        Boolean::class -> pref.getValueFlow(PreferencesKeys.booleanKey("week_begin"), defaultValue as Boolean)
        Double::class -> pref.getValueFlow(PreferencesKeys.doubleKey("week_begin"), defaultValue as Double)
        Float::class -> pref.getValueFlow(PreferencesKeys.floatKey("week_begin"), defaultValue as Float)
        Int::class -> pref.getValueFlow(PreferencesKeys.intKey("week_begin"), defaultValue as Int)
        Long::class -> pref.getValueFlow(PreferencesKeys.longKey("week_begin"), defaultValue as Long)
        Set::class -> pref.getValueFlow(PreferencesKeys.stringSetKey("week_begin"), defaultValue as Set<String>)
        else -> throw Exception("Type of value not support.")
    }
    // Reads week_begin once, defaulting to 0 when unset, and hands the value back through the
    // caller's IntRef.
    weekBegin.element = (flow.first() as Number).toInt()
    synchronized(AppWidgetDataCache.lock) {
        AppWidgetDataCache.lock.notifyAll()
    }
}
