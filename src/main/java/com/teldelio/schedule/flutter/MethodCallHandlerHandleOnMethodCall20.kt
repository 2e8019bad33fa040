package com.teldelio.schedule.flutter

import unnamed.z90

/**
 * 保存HttpSetting
 */
private suspend fun saveHeaders(
    headersJsonStr: String,
    result: z90,
) {
    AppCoroutineHolder.preferenceStore.putString("http_headers", headersJsonStr)
    // An empty string signals that the headers were stored.
    result.success("")
}
