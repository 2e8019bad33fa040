/*
 * Stores the given headers JSON string under http_headers in the preference store, then replies
 * with an empty string.
 */
package com.teldelio.schedule.flutter

import io.flutter.plugin.common.MethodChannel
import unnamed.AppCoroutineHolder

/**
 * 保存HttpSetting
 */
internal suspend fun saveHttpHeadersTask(
    headersJsonStr: String,
    result: MethodChannel.Result,
) {
    AppCoroutineHolder.preferenceStore.putString("http_headers", headersJsonStr)
    result.success("")
}
