/*
 * Reads seven string arguments for a WeChat payment from the Flutter call and replies with the
 * result of WeChatSdk.pay. It replies false when any argument is missing or anything throws.
 */
package com.teldelio.schedule.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.WeChatSdk

/**
 * 使用微信支付
 */
suspend fun wechatPayTask(
    call: MethodCall,
    result: MethodChannel.Result,
) {
    try {
        val appId = call.argument<String?>("appid")
        val partnerId = call.argument<String?>("partnerid")
        val prepayId = call.argument<String?>("prepayid")
        // The argument key is package_, not package, so the Flutter side must send that name.
        val `package` = call.argument<String?>("package_")
        val nonceStr = call.argument<String?>("noncestr")
        val timestamp = call.argument<String?>("timestamp")
        val sign = call.argument<String?>("sign")
        if (appId == null || partnerId == null || prepayId == null || `package` == null || nonceStr == null || timestamp == null || sign == null) {
            result.success(false)
            return
        }
        val r = WeChatSdk.pay(appId, partnerId, prepayId, `package`, nonceStr, timestamp, sign)
        result.success(r)
    } catch (e: Throwable) {
        result.success(false)
    }
}
