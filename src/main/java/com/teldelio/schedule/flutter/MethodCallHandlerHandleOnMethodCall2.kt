package com.teldelio.schedule.flutter

import unnamed.w90
import unnamed.z90

/**
 * 使用微信支付
 */
private suspend fun payWithWeChat(
    call: w90,
    result: z90,
) {
    try {
        val appId = call.a<String?>("appid")
        val partnerId = call.a<String?>("partnerid")
        val prepayId = call.a<String?>("prepayid")
        // The argument key is package_, not package.
        val `package` = call.a<String?>("package_")
        val nonceStr = call.a<String?>("noncestr")
        val timestamp = call.a<String?>("timestamp")
        val sign = call.a<String?>("sign")
        // All seven fields are required; any missing one answers false without calling the SDK.
        if (appId == null || partnerId == null || prepayId == null || `package` == null || nonceStr == null || timestamp == null || sign == null) {
            result.success(false)
            return
        }
        val r = WeChatSdk.pay(appId, partnerId, prepayId, `package`, nonceStr, timestamp, sign)
        result.success(r)
    } catch (e: Throwable) {
        // Exceptions also answer false, so Flutter never receives an error.
        result.success(false)
    }
}
