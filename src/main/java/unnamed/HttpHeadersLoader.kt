package unnamed

/**
 * Returns the last value observed for the http_headers key.
 */
suspend fun loadHttpHeaders(): String = PreferenceStore.observeString(AppStorage.store, "http_headers").last()
