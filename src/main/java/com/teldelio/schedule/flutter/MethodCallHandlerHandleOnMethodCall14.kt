/*
 * Replies to the Flutter call with whatever the QQ login helper's login returns.
 */
package com.teldelio.schedule.flutter

import io.flutter.plugin.common.MethodChannel
import unnamed.TencentLoginHelper

/**
 * qq登录
 */
suspend fun qqLoginTask(result: MethodChannel.Result) {
    result.success(TencentLoginHelper.instance.loginWithQq())
}
