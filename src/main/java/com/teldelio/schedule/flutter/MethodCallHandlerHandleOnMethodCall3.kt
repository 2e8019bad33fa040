/*
 * Runs an Alipay payV2 payment for the given order string on the IO dispatcher, then turns the
 * returned status into a boolean reply for Flutter. Status 9000 replies true. 8000, 6001 and every
 * other status reply false and then show a toast after a short delay, and 8000 and unknown
 * statuses are also reported through wechatReportGeneral.
 */
package com.teldelio.schedule.flutter

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.mirato.schedule.R
import com.teldelio.schedule.data.PayResult
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ActivityHolder
import unnamed.AppHolder

/**
 * 支付宝支付
 */
suspend fun alipayTask(result: MethodChannel.Result, orderInfo: String) {
    // These stay empty when no activity is held, so the status then falls through to the generic
    // failure branch.
    var resultInfo = ""
    var resultStatus = ""
    val runnable = {
        val activity = ActivityHolder.activityRef?.get()
        //需要获得支付结果的 Activity
        if (activity != null) {
            val alipay = PayTask(activity)

            //支付结果
            val result: MutableMap<String?, String?> = alipay.payV2(orderInfo, true)

            //封装支付响应结果
            val payResult = PayResult(result)
            resultInfo = payResult.result
            resultStatus = payResult.resultStatus
        }
    }
    //支付宝调用方法
    withContext(Dispatchers.IO) {
        runnable.invoke()
    }
    if (TextUtils.equals(resultStatus, "9000")) {
        //支付成功
        result.success(true)
    } else {
        //支付失败
        if (TextUtils.equals(resultStatus, "8000")) {
            //支付结果确认中
            result.success(false)
            //上报
            FlutterMethodChannelModel.wechatReportGeneral("n_alipay_sdk", "支付宝支付失败，resultStatus：$resultStatus resultInfo:$resultInfo")
            // The reply is sent before the 200 ms delay, so Flutter is not kept waiting for the
            // toast.
            delay(200)
            FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.pay_result_waiting))
        } else {
            //其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
            if (TextUtils.equals(resultStatus, "6001")) {
                //支付取消
                result.success(false)
                delay(200)
                FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.pay_canceled))
            } else {
                //支付失败
                result.success(false)
                //上报
                FlutterMethodChannelModel.wechatReportGeneral("n_alipay_sdk", "支付宝支付失败，resultStatus：$resultStatus resultInfo:$resultInfo")
                delay(200)
                FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.pay_failed))
            }
        }
    }
}
