/*
 * Forwards analytics calls to Umeng using AppModel.application, so AppModel.init must have set it
 * before any method here runs; init also turns on automatic page collection and turns off SDK
 * logging.
 */
package com.mirato.schedule.common.model

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengModel {

    fun init() {
        UMConfigure.init(
            AppModel.application, UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }

    fun onKillApp() {
        MobclickAgent.onKillProcess(AppModel.application)
    }

    fun trackEvent(eventId: String, kv: Map<String, String>?) {
        // A null map records the event with no attributes.
        if (kv == null) {
            MobclickAgent.onEvent(AppModel.application, eventId)
        } else {
            MobclickAgent.onEvent(AppModel.application, eventId, kv)
        }
    }

    fun reportError(errorMsg: String) {
        MobclickAgent.reportError(AppModel.application, errorMsg)
    }
}
