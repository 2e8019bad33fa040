/*
 * Receives the result WeChat sends back after an authorization or share request and settles the
 * login continuation stored on WeChatSdk. A successful SendAuth response whose state matches
 * WeChatSdk.authState resumes that continuation with the returned code. Every other auth outcome
 * cancels it. The continuation is then cleared, and the activity finishes after every onResp call
 * so no screen is left behind.
 */
package com.mirato.schedule.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.teldelio.schedule.flutter.FlutterModel
import kotlin.coroutines.resume
import unnamed.WeChatSdk

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent parses the launching intent and calls back into onReq or onResp on this
        // activity.
        WeChatSdk.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            when (resp) {
                is SendAuth.Resp -> {
                    if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            val code = resp.code
                            // An empty code on success is only reported to Flutter as a general
                            // WeChat SDK event. The when block below still resumes the login with
                            // that empty value.
                            if (code.isNullOrEmpty()) {
                                FlutterModel.invokeMethod(
                                    "wechatReportGeneral",
                                    mapOf(
                                        "code" to "n_wechat_sdk",
                                        "msg" to "微信登录成功，返回的code却是空的！！"
                                    )
                                )
                            }
                        }

                        when (resp.errCode) {
                            // 用户同意
                            BaseResp.ErrCode.ERR_OK -> {
                                val code = resp.code
                                val state = resp.state
                                // The state echoed back must equal the one the login was started
                                // with. On a mismatch the login is cancelled instead of receiving
                                // the code, and a null code resumes with an empty string.
                                if (state == WeChatSdk.authState) {
                                    WeChatSdk.loginCont?.resume(code ?: "")
                                } else {
                                    WeChatSdk.loginCont?.cancel()
                                }
                            }
                            // 用户拒绝授权
                            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                                WeChatSdk.loginCont?.cancel()
                            }
                            // 用户取消
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                WeChatSdk.loginCont?.cancel()
                            }
                            else -> {
                                WeChatSdk.loginCont?.cancel()
                            }
                        }
                        // Cleared after every SendAuth outcome, whether it was resumed or
                        // cancelled, so a later response finds null and settles nothing twice.
                        WeChatSdk.loginCont = null
                    }
                }

                is SendMessageToWX.Resp -> {
                    if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    }
                }
            }
        }

        // Runs for every response, including null and non-auth ones, so this entry activity always
        // closes.
        finish()
    }
}
