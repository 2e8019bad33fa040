package unnamed

import kotlinx.coroutines.flow.first

/**
 * Returns the stored value of the http_headers key ("" when none was saved).
 */
suspend fun loadHttpHeaders(): String = AppCoroutineHolder.preferenceStore.observeString("http_headers").first() ?: ""
