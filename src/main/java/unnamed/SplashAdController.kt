/*
 * Receives splash ad and push query callbacks. Each ad lifecycle event is logged under the
 * ad_splash tag. A dismissal and a failed load both call finishSplashAd, so either outcome ends
 * the splash on the Flutter side. A non-null push query result is run on the main thread in a
 * DelayedTask, and onFail ignores its code. The companion holds three ready-made instances and the
 * mutable fields instance, cookieSyncManager and initialized, which this file only declares.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.CookieSyncManager
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.vivo.push.listener.IPushQueryActionListener
import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class SplashAdController : SplashADListener, IPushQueryActionListener {
    override fun onADClicked(): Unit = Logger2.log("ad_splash", "广告被点击")
    override fun onADDismissed() {
        Logger2.log("ad_splash", "广告关闭")
        FlutterMethodChannelModel.finishSplashAd()
    }

    override fun onADExposure(): Unit = Logger2.log("ad_splash", "广告被曝光")
    override fun onADLoaded(time: Long): Unit = Logger2.log("ad_splash", "广告加载成功")
    override fun onADPresent(): Unit = Logger2.log("ad_splash", "广告展示成功")
    override fun onADTick(time: Long): Unit = Logger2.log("ad_splash", "广告倒计时 $time")

    override fun onFail(code: Int?) {
    }

    override fun onNoAD(error: AdError?) {
        Logger2.log(
            "ad_splash",
            "广告加载出错 errorCode:${error?.errorCode} errorMsg:${error?.errorMsg}"
        )
        FlutterMethodChannelModel.finishSplashAd()
    }

    override fun onSuccess(result: String?) {
        if (result != null) {
            // Posting to a main-looper Handler runs the task on the main thread whatever thread
            // delivered the result.
            Handler(Looper.getMainLooper()).post(DelayedTask(result, 4))
        }
    }

    constructor() : super()
    companion object {
        @JvmField
        val defaultInstance: SplashAdController = SplashAdController()

        @JvmField
        val secondaryInstance: SplashAdController = SplashAdController()

        @JvmField
        val tertiaryInstance: SplashAdController = SplashAdController()

        @JvmField
        var cookieSyncManager: CookieSyncManager? = null

        @JvmField
        var instance: SplashAdController? = null

        @JvmField
        var initialized: Boolean = false
    }
}
