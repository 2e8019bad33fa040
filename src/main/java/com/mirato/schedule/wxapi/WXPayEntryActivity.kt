/*
 * Receives WeChat payment results and settles WeChatSdk.payCont, the continuation a pending
 * payment waits on. Only a PayResp of type COMMAND_PAY_BY_WX is handled: success resumes it with
 * true and every other code cancels it. Each branch clears payCont right after settling it. Some
 * errors also report to Flutter or show a toast, and the activity finishes for every response.
 */
package com.mirato.schedule.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.teldelio.schedule.flutter.FlutterModel
import kotlin.coroutines.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.PayCanceledToast
import unnamed.PayFailedToastAction
import unnamed.WeChatSdk

/**
 * 微信支付结果回调
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatSdk.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Null, non-pay or other-type responses skip straight to finish() and leave payCont
        // untouched.
        if (resp != null && resp is PayResp && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // 成功
                BaseResp.ErrCode.ERR_OK -> {
                    WeChatSdk.payCont?.resume(true)
                    WeChatSdk.payCont = null
                }

                // 普通错误
                BaseResp.ErrCode.ERR_COMM -> {
                    // Only ERR_COMM also sends a diagnostic report to Flutter and shows the
                    // failure toast, in that order, after cancelling.
                    WeChatSdk.payCont?.cancel()
                    WeChatSdk.payCont = null
                    FlutterModel.invokeMethod(
                        "wechatReportGeneral",
                        mapOf(
                            "code" to "n_wechat_sdk",
                            "msg" to "微信支付errCode返回-1，可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常原因等"
                        )
                    )
                    // The toast runs in a fresh MainScope coroutine that is not bound to this
                    // activity, so it can still run after finish() below.
                    MainScope().launch {
                        PayFailedToastAction()()
                    }
                }

                // 用户取消
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    WeChatSdk.payCont?.cancel()
                    WeChatSdk.payCont = null
                    MainScope().launch {
                        PayCanceledToast.show()
                    }
                }

                // Any other code ends the waiting payment too, so Dart gets its answer (false).
                else -> {
                    WeChatSdk.payCont?.cancel()
                    WeChatSdk.payCont = null
                }
            }
        }

        finish()
    }
}
