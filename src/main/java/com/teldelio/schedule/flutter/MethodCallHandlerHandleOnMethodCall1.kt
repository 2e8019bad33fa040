package com.teldelio.schedule.flutter

import com.qq.e.comm.managers.setting.GlobalSetting
import unnamed.z90

/**
 * 获取微信openID
 */
private suspend fun fetchWxOpenId(
    result: z90,
) {
    try {
        val wxOpenId = WeChatSdk.login()
        if (DebugUtil.enabled) {
            GlobalSetting.setExtraUserData(mapOf(Pair("wxopenid", wxOpenId)))
        }
        result.success(wxOpenId)
    } catch (e: Throwable) {
        result.success("")
    }
}
