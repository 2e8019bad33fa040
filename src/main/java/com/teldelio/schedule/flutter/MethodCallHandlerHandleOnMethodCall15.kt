package com.teldelio.schedule.flutter

import unnamed.z90

/**
 * 获取手机登录
 */
private suspend fun fetchPhoneLogin(result: z90) {
    // The token result goes to Flutter as-is; exceptions are not caught here.
    result.success(PhoneAuthLoginHelper.instance.fetchPhoneLoginToken())
}
