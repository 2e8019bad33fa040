/*
 * Sends the result of WeChatSdk.login back over the method channel, and also sets it as ad user
 * data when AdSlots.enabled is set.
 */
package com.teldelio.schedule.flutter

import com.qq.e.comm.managers.setting.GlobalSetting
import io.flutter.plugin.common.MethodChannel
import unnamed.AdSlots
import unnamed.WeChatSdk

/**
 * 获取微信openID
 */
suspend fun wechatLoginCodeTask(
    result: MethodChannel.Result,
) {
    try {
        val wxOpenId = WeChatSdk.login()
        if (AdSlots.enabled) {
            GlobalSetting.setExtraUserData(mapOf(Pair("wxopenid", wxOpenId)))
        }
        result.success(wxOpenId)
    } catch (e: Throwable) {
        // Failures reply with an empty string, not a channel error.
        result.success("")
    }
}
