/*
 * Wraps one preferences DataStore, reached through AppHolder.app. Reads map its data flow to a
 * single key and use the empty-Preferences fallback on IOException, so a missing key gives null or
 * the caller's default. Typed puts go through putValueWithRetry, which tries one write, deletes
 * the leftover temp file on IOException and tries once more, dropping a second IOException.
 */
package unnamed

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import java.io.File
import java.io.IOException

abstract class PreferenceStore {

    /**
     * The file is datastore/AppDataStore.preferences_pb under filesDir, and the temp path in
     * putValueWithRetry is built from this same name, so renaming one needs the other.
     */
    private val Application.dataStore by preferencesDataStore(
        name = "AppDataStore",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // DataStore 文件损坏时以空 Preferences 替换
            emptyPreferences()
        }
    )

    fun observeString(key: String): Flow<String?> =
        AppHolder.app.dataStore.data
            .catch(CorruptionFallbackCollector::invoke)
            .map { it[stringPreferencesKey(key)] }

    suspend fun <T : Any> putValue(key: Preferences.Key<T>, value: T) {
        AppHolder.app.dataStore.edit { it[key] = value }
    }

    suspend fun putBoolean(key: String, value: Boolean) {
        putValueWithRetry(booleanPreferencesKey(key), value)
    }

    // 写入失败（IOException）时删除残留的临时文件，然后再重试一次
    suspend fun <T : Any> putValueWithRetry(key: Preferences.Key<T>, value: T) {
        try {
            putValue(key, value)
        } catch (e: IOException) {
            try {
                // The path is the store file plus the .tmp suffix used during writes. A failure to
                // delete is ignored so that the retry below still runs.
                File(AppHolder.app.filesDir, "datastore/AppDataStore.preferences_pb.tmp").delete()
            } catch (e: Exception) {
            }
            try {
                putValue(key, value)
            } catch (e: IOException) {
            }
        }
    }

    suspend fun putLong(key: String, value: Long) {
        putValueWithRetry(longPreferencesKey(key), value)
    }

    suspend fun putString(key: String, value: String) {
        putValueWithRetry(stringPreferencesKey(key), value)
    }

    fun getBooleanFlow(key: String): Flow<Boolean> = getValueFlow(booleanPreferencesKey(key), false)

    /**
     * Re-emits on every data change. A missing key and the empty fallback Preferences both yield
     * the given default.
     */
    fun <T> getValueFlow(key: Preferences.Key<T>, value: T): Flow<T> =
        AppHolder.app.dataStore.data
            .catch(CorruptionFallbackCollector::invoke)
            .map { it[key] ?: value }

    /**
     * The default comes before the key here, the reverse of getValueFlow.
     */
    fun getLongFlow(value: Long, key: String): Flow<Long> =
        getValueFlow(longPreferencesKey(key), value)

}
