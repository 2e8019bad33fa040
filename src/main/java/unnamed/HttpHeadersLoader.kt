package unnamed

/**
 * Returns the last value observed for the http_headers key.
 */
suspend fun loadHttpHeaders(): String = PreferenceStore.observeString(AppCoroutineHolder.preferenceStore, "http_headers").last()
