/*
 * Drives login and payment method calls through TestDart and checks what Dart gets back, with a
 * dynamic proxy standing in for the WeChat SDK. The proxy records each request in `requests`.
 * `answer` then plays WeChat's reply by creating the SDK entry activity and calling its `onResp`.
 * A call's Reply stays pending until that answer arrives, so each test calls first and answers
 * second. `WeChatSdk.api`, `Tencent.signedInAnswer` and TestDart are static state that outlives a
 * test, which is why `setUp` and `tearDown` clear them.
 */
package com.teldelio.schedule.flutter

import com.teldelio.schedule.TestDart.onMain
import com.teldelio.schedule.TestDart.settle
import android.app.Activity
import com.mirato.schedule.R
import com.mirato.schedule.wxapi.WXEntryActivity
import com.mirato.schedule.wxapi.WXPayEntryActivity
import com.teldelio.schedule.TestDart
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.tauth.Tencent
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityHolder
import unnamed.WeChatSdk
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class LoginPayTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every request sent through the fake SDK, in order; tests read `single()`, `last()` and
     * `size` from it, so a request that never reached the SDK never shows up here.
     */
    private val requests = mutableListOf<BaseReq>()

    /** Plays the WeChat app: installed or not; a request is kept, or makes the SDK throw. */
    private fun weChat(installed: Boolean, failing: Boolean = false) {
        // The proxy must answer every interface method: other boolean methods get false and the
        // rest get null, because a null returned for a primitive boolean would fail on unboxing.
        WeChatSdk.api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> installed
                "sendReq" -> if (failing) throw IllegalStateException("sdk down") else requests.add(args[0] as BaseReq)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as IWXAPI
    }

    /** WeChat answers through its entry activity, which closes at once. */
    private fun answer(activity: Class<out Activity>, resp: BaseResp) {
        // The cast holds because the entry activities implement IWXAPIEventHandler; the activity
        // is built on the main thread as activities need.
        val screen = onMain {
            Robolectric.buildActivity(activity).create().get().also { (it as IWXAPIEventHandler).onResp(resp) }
        }
        // The entry activity has to close itself once it has handed the answer on, or a blank
        // screen would stay on top.
        assertTrue(screen.isFinishing)
        // Lets the handed-off answer run before the caller reads the pending Reply.
        settle(300)
    }

    /**
     * Each call settles briefly so that work posted by the handler, such as toasts and reports,
     * has run before the test checks it.
     */
    private fun call(method: String, arguments: Any? = null): DartExecutor.Reply =
        TestDart.call(method, arguments).also { settle(100) }

    private fun toasts() = TestDart.sent("showToast").map { (it.arguments as Map<*, *>)["content"] }

    private fun reports() = TestDart.sent("wechatReportGeneral").map { it.arguments as Map<*, *> }

    /**
     * A full set of pay arguments; `pay - "sign"` later drops a single key to exercise the
     * missing-argument path.
     */
    private val pay = mapOf("appid" to "a", "partnerid" to "p", "prepayid" to "pp", "package_" to "Sign=WXPay",
        "noncestr" to "n", "timestamp" to "1", "sign" to "s")

    @Before
    fun setUp() {
        TestDart.call("flutterInited")
        // No activity is carried over from an earlier test, so the QQ and Alipay cases start with
        // no current screen.
        ActivityHolder.activityRef = null
    }

    @After
    fun tearDown() {
        Tencent.signedInAnswer = null
        TestDart.reset()
    }

    @Test
    fun weChatLoginCodeComesBackFromTheEntryActivity() {
        weChat(installed = true)
        val login = call("getWeChatLoginCode")
        val request = requests.single() as SendAuth.Req
        assertEquals("snsapi_userinfo", request.scope)
        // Copying the request's state makes the answer match the pending request; the loop below
        // shows that a different state gives "".
        answer(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; code = "code1"; state = request.state })
        assertEquals("code1", login.value)

        // Cancel, denial and an answer to another request give "".
        for (resp in listOf(SendAuth.Resp().apply { errCode = -2 }, SendAuth.Resp().apply { errCode = -4 },
                SendAuth.Resp().apply { errCode = 0; code = "x"; state = "other" })) {
            // Each pass starts a new pending login, and its answer ends it with "".
            val next = call("getWeChatLoginCode")
            answer(WXEntryActivity::class.java, resp)
            assertEquals("", next.value)
        }
        // An OK answer without a code is reported to Dart.
        val empty = call("getWeChatLoginCode")
        // An OK result with a matching state but no code still gives "", and it is the only one of
        // these cases that produces a report.
        answer(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; state = (requests.last() as SendAuth.Req).state })
        assertEquals("", empty.value)
        assertEquals("n_wechat_sdk", reports().single()["code"])
    }

    @Test
    fun weChatPayAnswersEachResultKind() {
        weChat(installed = true)
        val paid = call("wechatPay", pay)
        assertEquals("pp", (requests.single() as PayReq).prepayId)
        answer(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 })
        assertEquals(true, paid.value)

        val canceled = call("wechatPay", pay)
        answer(WXPayEntryActivity::class.java, PayResp().apply { errCode = -2 })
        assertEquals(false, canceled.value)
        // A cancel shows a toast but sends no report; the failure below (-1) does both, adding the
        // one report.
        assertEquals(listOf(app.getString(R.string.pay_canceled)), toasts())
        assertTrue(reports().isEmpty())

        val failed = call("wechatPay", pay)
        answer(WXPayEntryActivity::class.java, PayResp().apply { errCode = -1 })
        assertEquals(false, failed.value)
        assertEquals(app.getString(R.string.pay_failed), toasts().last())
        assertEquals("n_wechat_sdk", reports().single()["code"])

        val other = call("wechatPay", pay)
        answer(WXPayEntryActivity::class.java, PayResp().apply { errCode = -3 })
        // Other error codes give false as well.
        assertEquals(false, other.value)
        // A missing argument answers false without asking WeChat.
        assertEquals(false, call("wechatPay", pay - "sign").value)
        // Four requests for the four complete calls: the call without "sign" stopped before the
        // SDK.
        assertEquals(4, requests.size)
    }

    @Test
    fun weChatMissingOrFailingAnswersWithoutIt() {
        weChat(installed = false)
        // Without WeChat installed, login answers null and pay answers false, and each shows the
        // same toast, which makes two.
        assertNull(call("getWeChatLoginCode").value)
        assertEquals(false, call("wechatPay", pay).value)
        assertEquals(List(2) { app.getString(R.string.no_wechat_installed) }, toasts())

        // `sendReq` now throws, and the share call turns the exception into a report whose message
        // carries the exception text.
        weChat(installed = true, failing = true)
        call("shareLinkToWechat", mapOf("link" to "https://app.example", "title" to "t", "description" to "d", "toWechatMoments" to true))
        val report = reports().single()
        assertEquals("n_wechat_sdk", report["code"])
        assertTrue((report["msg"] as String).contains("sdk down"))
    }

    @Test
    fun qqAndPhoneLoginAnswerTheAccountOrNull() {
        TestDart.call("doPrivacyPolicyAgree")
        TestDart.call("initAfterPrivacyPolicyAgree")
        // No screen to log in from: null.
        assertNull(call("qqLogin").value)
        onMain { Robolectric.buildActivity(Activity::class.java).setup() }
        assertNull(call("qqLogin").value)
        Tencent.signedInAnswer = JSONObject(mapOf("openid" to "o1", "access_token" to "t1"))
        // The SDK's `openid` and `access_token` come back under the keys `openId` and
        // `accessToken`.
        assertEquals(mapOf("openId" to "o1", "accessToken" to "t1"), call("qqLogin").value)

        // Answers for the Dart queries `oneKeyLogin` makes; here the result is the exception form,
        // with a null token.
        TestDart.dart.answer("getUserServiceAgreement", "https://app.example/terms")
        TestDart.dart.answer("getPrivacyPolicy", "https://app.example/privacy")
        TestDart.dart.answer("getThemeColor", "")
        assertEquals(mapOf("token" to null, "isException" to true, "otherPhoneNum" to false), call("oneKeyLogin").value)
    }

    @Test
    fun alipayWithoutAScreenFailsWithReportAndToast() {
        // With no activity, Alipay cannot start, so the reply is false and the failure is both
        // reported and shown as a toast.
        val reply = call("alipay", mapOf("orderInfo" to "order"))
        settle(300)
        assertEquals(false, reply.value)
        assertEquals("n_alipay_sdk", reports().single()["code"])
        assertEquals(listOf(app.getString(R.string.pay_failed)), toasts())
    }
}
