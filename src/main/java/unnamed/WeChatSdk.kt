/*
 * Wraps the WeChat open SDK for install checks, link sharing, login and payment. api must be
 * assigned before any call, because every method reaches it through isWeChatInstalled. login and
 * pay suspend the caller and park the continuation in loginCont or payCont. They are resumed here
 * only on early failure; otherwise the caller stays suspended until something resumes the stored
 * continuation. Each call overwrites its field, so only one login and one payment can be pending
 * at a time.
 */
package unnamed

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.mirato.schedule.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Intrinsics

object WeChatSdk {
    /**
     * Pending login continuation. It is nulled right after resuming, so the same continuation is
     * never resumed twice through this field.
     */
    var loginCont: CancellableContinuation<String?>? = null
    lateinit var api: IWXAPI
    /**
     * Pending payment continuation, handled the same way as loginCont.
     */
    var payCont: CancellableContinuation<Boolean?>? = null
    /**
     * Random state sent with the most recent login request; each login replaces it.
     */
    var authState: String? = null

    @JvmStatic
    fun isWeChatInstalled(): Boolean {
        // When WeChat is missing, the user sees a dialog if the current activity is a
        // FragmentActivity, otherwise a toast.
        if (!api.isWXAppInstalled) {
            val string = AppHolder.app.getString(R.string.no_wechat_installed)
            val activity = ActivityHolder.activityRef?.get()
            if (activity is FragmentActivity) {
                MainScope().launch {
                    WarmPromptDialogAction(string)()
                }
            } else {
                FlutterMethodChannelModel.showToast(string)
            }
            return false
        }
        return true
    }

    @JvmStatic
    fun shareLink(webpageUrl: String, title: String, description: String, scene: Boolean) {
        if (isWeChatInstalled()) {
            try {
                val webpageObject = WXWebpageObject()
                webpageObject.webpageUrl = webpageUrl
                val wXMediaMessage = WXMediaMessage(webpageObject)
                wXMediaMessage.title = title
                wXMediaMessage.description = description
                // The launcher icon becomes the share thumbnail. checkNotNull throws if decoding
                // returned null, and the catch below reports that.
                val decodeResource = BitmapFactory.decodeResource(AppHolder.app.resources, R.drawable.ic_launcher_144)
                Intrinsics.checkNotNull(decodeResource)
                wXMediaMessage.thumbData = bitmapToByteArray(decodeResource)
                val req = SendMessageToWX.Req()
                // A millisecond timestamp makes each share's transaction string distinct, for
                // example "link1700000000000".
                req.transaction = "link${System.currentTimeMillis()}"
                req.message = wXMediaMessage
                // In the SDK, 1 is the timeline scene and 0 is the chat session scene.
                req.scene = if (scene) { 1 } else { 0 }
                WeChatSdk.api.sendReq(req)
            } catch (th: Throwable) {
                th.printStackTrace()
                CrashReporter.reportWechatError(th, "微信分享链接SDK异常：", FlutterMethodChannelModel, "n_wechat_sdk")
            }
        }
    }

    suspend fun login(): String? {
        return suspendCancellableCoroutine { continuation ->
            loginCont = continuation
            if (!isWeChatInstalled()) {
                // A missing app resumes the caller with null at once, and no request is sent.
                WeChatSdk.loginCont?.resume(null)
                WeChatSdk.loginCont = null
                return@suspendCancellableCoroutine
            }
            try {
                // A fresh UUID per login goes out as the request state and stays in authState.
                WeChatSdk.authState = UUID.randomUUID().toString()
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = WeChatSdk.authState
                // On success the coroutine stays suspended here until loginCont is resumed from
                // outside this method.
                WeChatSdk.api.sendReq(req)
            } catch (th: Throwable) {
                th.printStackTrace()
                WeChatSdk.loginCont?.resume(null)
                WeChatSdk.loginCont = null
                CrashReporter.reportWechatError(th, "微信登录SDK异常：", FlutterMethodChannelModel, "n_wechat_sdk")
            }
        }
    }

    /**
     * Each payment argument is copied unchanged into the PayReq. A missing app or an SDK exception
     * resumes the caller with null.
     */
    suspend fun pay(appId: String?, partnerId: String?, prepayId: String?, packageValue: String?, nonceStr: String?, timeStamp: String?, sign: String?): Boolean {
        return suspendCancellableCoroutine<Boolean?> { continuation ->
            payCont = continuation
            if (!isWeChatInstalled()) {
                WeChatSdk.payCont?.resume(null)
                WeChatSdk.payCont = null
                return@suspendCancellableCoroutine
            }
            try {
                val req = PayReq()
                req.appId = appId
                req.partnerId = partnerId
                req.prepayId = prepayId
                req.packageValue = packageValue
                req.nonceStr = nonceStr
                req.timeStamp = timeStamp
                req.sign = sign
                WeChatSdk.api.sendReq(req)
            } catch (th: Throwable) {
                // On an SDK exception, the pay path tells the user that payment failed before
                // reporting the error.
                FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.pay_failed))
                th.printStackTrace()
                WeChatSdk.payCont?.resume(null)
                WeChatSdk.payCont = null
                CrashReporter.reportWechatError(th, "微信支付SDK异常：", FlutterMethodChannelModel, "n_wechat_sdk")
            }
        }!!
    }
}
