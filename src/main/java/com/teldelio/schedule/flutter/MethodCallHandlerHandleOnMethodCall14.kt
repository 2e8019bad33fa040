package com.teldelio.schedule.flutter

import unnamed.z90

/**
 * qq登录
 */
private suspend fun loginWithQq(result: z90) {
    // The helper's return value is sent to Flutter unchanged.
    result.success(TencentLoginHelper.instance.loginWithQq())
}
