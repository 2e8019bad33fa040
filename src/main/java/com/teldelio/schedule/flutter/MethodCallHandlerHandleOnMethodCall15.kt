/*
 * Replies to the Flutter call with the token fetched by the phone-auth login helper.
 */
package com.teldelio.schedule.flutter

import io.flutter.plugin.common.MethodChannel
import unnamed.PhoneAuthLoginHelper

/**
 * 获取手机登录
 */
suspend fun oneKeyLoginTask(result: MethodChannel.Result) {
    result.success(PhoneAuthLoginHelper.fetchPhoneLoginToken())
}
