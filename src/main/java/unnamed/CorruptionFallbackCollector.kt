/*
 * Acts as a Flow catch handler. An IOException from reading is replaced by one empty Preferences
 * emission, so observers fall back to defaults; any other error still propagates.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

import java.io.IOException

internal object CorruptionFallbackCollector {

    suspend operator fun invoke(collector: FlowCollector<Preferences>, throwable: Throwable) {
        // 只处理 IOException，返回空 Preferences；其他异常重新抛出。
        when (throwable) {
            is IOException -> {
                collector.emit(emptyPreferences())
            }

            else -> throw throwable
        }
    }

}
