/*
 * Logs the ad SDK's start result to Logger2 under "ad_sdk", appending the exception on failure.
 */
package unnamed

import com.qq.e.comm.managers.GDTAdSdk

/** Logs how the GDT ad SDK's start ended. */
class SdkStartListener : GDTAdSdk.OnStartListener {
    override fun onStartSuccess() = Logger2.log("ad_sdk", "广告SDK启动成功")

    override fun onStartFailed(e: Exception?) = Logger2.log("ad_sdk", "广告SDK启动失败 $e")
}
