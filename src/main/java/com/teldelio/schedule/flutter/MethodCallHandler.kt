/*
 * Routes each Flutter method-channel call to a native action, chosen by the call's method name,
 * and answers through the channel's Result. Most branches reply at once, often with an empty
 * string. The login, payment and header-saving branches instead pass the Result into a coroutine
 * task that replies later, and the contact picker parks it in ContactPickerResultHolder. Widget
 * refreshes share the Jobs slots: each branch cancels the job stored there before launching a new
 * one, so a burst of calls leaves only the latest one running. UI actions go through
 * ActivityHolder's weak reference and do nothing when no activity is held.
 */
package com.teldelio.schedule.flutter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.ContactsContract
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushClient
import com.mirato.schedule.R
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.ExpiredSchedulesWidget2x2
import com.teldelio.schedule.appwidget.ExpiredSchedulesWidget4x2
import com.teldelio.schedule.appwidget.MonthSchedulesWidget2x2
import com.teldelio.schedule.appwidget.MonthSchedulesWidget4x2
import com.teldelio.schedule.appwidget.SevenDaysSchedulesWidget2x2
import com.teldelio.schedule.appwidget.SevenDaysSchedulesWidget4x2
import com.teldelio.schedule.appwidget.TodaySchedulesWidget2x2
import com.teldelio.schedule.appwidget.TodaySchedulesWidget4x2
import com.teldelio.schedule.appwidget.TodoListWidget2x2
import com.teldelio.schedule.appwidget.TodoListWidget4x2
import com.teldelio.schedule.appwidget.TomorrowSchedulesWidget2x2
import com.teldelio.schedule.appwidget.TomorrowSchedulesWidget4x2
import com.teldelio.schedule.appwidget.WeekSchedulesWidget2x2
import com.teldelio.schedule.appwidget.WeekSchedulesWidget4x2
import com.teldelio.schedule.appwidget.calendarwidget2x2.CalendarWidget2x2
import com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2.DaySchedulesAndCalendarWidget4x2
import com.teldelio.schedule.appwidget.monthviewscheduleswidget4x4.MonthViewSchedulesWidget4x4
import com.teldelio.schedule.appwidget.todo4quadrant4x4.Todo4Quadrant4x4
import com.teldelio.schedule.appwidgetaccountbook.AccountBookIncomeAndExpenditureAppWidget
import com.teldelio.schedule.appwidgetbirthday.birthday2x2.BirthdayAppWidget2x2
import com.teldelio.schedule.appwidgetbirthday.birthday4x2.BirthdayAppWidget4x2
import com.teldelio.schedule.appwidgetcheckin.TodayCheckInAppWidget2x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2.TodayClassSchedule2x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2.TomorrowClassSchedule2x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2.TodayClassSchedule4x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2.TomorrowClassSchedule4x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4.TodayClassSchedule4x4
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4.TomorrowClassSchedule4x4
import com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4.WeekClassSchedule4x4
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday2x2.CommemorationDayAppWidget2x2
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2.CommemorationDayAppWidget4x2
import com.teldelio.schedule.appwidgetcountdownday.countdownday2x2.CountdownDayAppWidget2x2
import com.teldelio.schedule.appwidgetcountdownday.countdownday4x2.CountdownDayAppWidget4x2
import com.teldelio.schedule.appwidgetmemo.MemoAppWidget2x2
import com.teldelio.schedule.appwidgetmemo.MemoAppWidget4x2
import com.teldelio.schedule.appwidgetmenstruation.MenstruationAppWidget2x2
import com.teldelio.schedule.appwidgetweightrecord.WeightRecordAppWidget2x2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import unnamed.ActivityHolder
import unnamed.AppHolder
import unnamed.AppSignatureHolder
import unnamed.BirthdayWidgetUpdater
import unnamed.CheckInWidgetUpdater
import unnamed.ClassScheduleWidgetUpdate
import unnamed.CommemorationDayWidgetUpdate
import unnamed.CrashReporter
import unnamed.ImageGalleryUtils
import unnamed.IncomeExpenditureWidgetUpdateAction
import unnamed.Jobs
import unnamed.Logger2
import unnamed.MarketChannel
import unnamed.PrivacyPolicyHolder
import unnamed.ScheduleLunarWidgetNotifier
import unnamed.SplashAdController
import unnamed.TencentLoginHelper
import unnamed.VipChangedBroadcaster
import unnamed.WeChatSdk
import unnamed.WeightRecordWidgetRefreshCoroutine
import unnamed.WidgetWeekBeginBroadcastAction
import unnamed.AppCoroutineHolder
import unnamed.appInitTask
import unnamed.bitmapToByteArray
import unnamed.ensureInitAdTask
import unnamed.huaweiPushTask
import unnamed.menstruationWidgetUpdateTask
import unnamed.oppoPushTask
import unnamed.pinAppWidget
import unnamed.refreshMemoAppWidgetTask
import unnamed.schedulesWidgetUpdateTask
import unnamed.updateCountdownWidget

/**
 * Holds no fields of its own; all state it touches lives in shared holders such as Jobs, WeChatSdk
 * and ActivityHolder. onMethodCall is its only public member and the entry point the channel
 * calls.
 */
class MethodCallHandler : MethodChannel.MethodCallHandler {

    /**
     * Maps each AppWidgetType to its widget provider class and asks pinAppWidget to pin it from a
     * main-dispatcher coroutine. The when is used as an expression over the enum, so it must stay
     * exhaustive: a new AppWidgetType constant will not compile until it gets a branch here.
     */
    private fun addAppWidget(appWidgetType: AppWidgetType) {
        val cls = when (appWidgetType) {
            AppWidgetType.TODAY_SCHEDULES_2X2 -> TodaySchedulesWidget2x2::class.java
            AppWidgetType.SEVEN_DAYS_SCHEDULES_2X2 -> SevenDaysSchedulesWidget2x2::class.java
            AppWidgetType.WEEK_SCHEDULES_2X2 -> WeekSchedulesWidget2x2::class.java
            AppWidgetType.MONTH_SCHEDULES_2X2 -> MonthSchedulesWidget2x2::class.java
            AppWidgetType.TOMORROW_SCHEDULES_2X2 -> TomorrowSchedulesWidget2x2::class.java
            AppWidgetType.EXPIRED_SCHEDULES_2X2 -> ExpiredSchedulesWidget2x2::class.java
            AppWidgetType.CALENDAR_SCHEDULES_2X2 -> CalendarWidget2x2::class.java
            AppWidgetType.DAY_SCHEDULES_AND_CALENDAR_4X2 -> DaySchedulesAndCalendarWidget4x2::class.java
            AppWidgetType.TODAY_SCHEDULES_4X2 -> TodaySchedulesWidget4x2::class.java
            AppWidgetType.TOMORROW_SCHEDULES_4X2 -> TomorrowSchedulesWidget4x2::class.java
            AppWidgetType.SEVEN_DAYS_SCHEDULES_4X2 -> SevenDaysSchedulesWidget4x2::class.java
            AppWidgetType.WEEK_SCHEDULES_4X2 -> WeekSchedulesWidget4x2::class.java
            AppWidgetType.MONTH_SCHEDULES_4X2 -> MonthSchedulesWidget4x2::class.java
            AppWidgetType.EXPIRED_SCHEDULES_4X2 -> ExpiredSchedulesWidget4x2::class.java
            AppWidgetType.MONTH_VIEW_SCHEDULES_4x4 -> MonthViewSchedulesWidget4x4::class.java
            AppWidgetType.MEMO_2X2 -> MemoAppWidget2x2::class.java
            AppWidgetType.MEMO_4X2 -> MemoAppWidget4x2::class.java
            AppWidgetType.ACCOUNT_BOOK_INCOME_AND_EXPENDITURE_4x2 -> AccountBookIncomeAndExpenditureAppWidget::class.java
            AppWidgetType.TODAY_CLASS_SCHEDULE_2X2 -> TodayClassSchedule2x2::class.java
            AppWidgetType.TODAY_CLASS_SCHEDULE_4X2 -> TodayClassSchedule4x2::class.java
            AppWidgetType.TODAY_CLASS_SCHEDULE_4X4 -> TodayClassSchedule4x4::class.java
            AppWidgetType.WEEK_CLASS_SCHEDULE_4X4 -> WeekClassSchedule4x4::class.java
            AppWidgetType.TODO_LIST_2X2 -> TodoListWidget2x2::class.java
            AppWidgetType.TODO_LIST_4X2 -> TodoListWidget4x2::class.java
            AppWidgetType.TOMORROW_CLASS_SCHEDULE_2X2 -> TomorrowClassSchedule2x2::class.java
            AppWidgetType.TOMORROW_CLASS_SCHEDULE_4X2 -> TomorrowClassSchedule4x2::class.java
            AppWidgetType.TOMORROW_CLASS_SCHEDULE_4X4 -> TomorrowClassSchedule4x4::class.java
            AppWidgetType.WEIGHT_RECORD_2X2 -> WeightRecordAppWidget2x2::class.java
            AppWidgetType.BIRTHDAY_2X2 -> BirthdayAppWidget2x2::class.java
            AppWidgetType.BIRTHDAY_4X2 -> BirthdayAppWidget4x2::class.java
            AppWidgetType.COMMEMORATION_DAY_2X2 -> CommemorationDayAppWidget2x2::class.java
            AppWidgetType.COMMEMORATION_DAY_4X2 -> CommemorationDayAppWidget4x2::class.java
            AppWidgetType.MENSTRUATION_2X2 -> MenstruationAppWidget2x2::class.java
            AppWidgetType.TODAY_CHECK_IN_2X2 -> TodayCheckInAppWidget2x2::class.java
            AppWidgetType.COUNTDOWN_DAY_2X2 -> CountdownDayAppWidget2x2::class.java
            AppWidgetType.COUNTDOWN_DAY_4X2 -> CountdownDayAppWidget4x2::class.java
            AppWidgetType.TODO_4_QUADRANT_4X4 -> Todo4Quadrant4x4::class.java
        }

        // MainScope() builds a new scope on the main dispatcher for this one launch, and nothing
        // keeps or cancels it. The pin request therefore runs after the channel call has been
        // answered.
        MainScope().launch {
            pinAppWidget(cls)
        }
    }

    /**
     * Shares an image file through the system chooser. The path becomes a content Uri under the
     * authority packageName + ".fileprovider", which has to match the provider the app declares.
     * getUriForFile throws for a file outside that provider's paths, and that error, like a
     * missing share target, ends in the catch with a toast. With no live activity nothing happens
     * and no error is shown.
     */
    private fun doSysSharePicture(filePath: String) {
        try {
            val context = ActivityHolder.activityRef?.get()
            if (context != null) {
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    File(filePath)
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The MIME type is fixed to image/jpeg whatever the file holds, so the chooser
                // lists targets for that type.
                intent.type = "image/jpeg"
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        AppHolder.app.getString(R.string.share_to)
                    )
                )
            }
        } catch (e: Exception) {
            // Failures are only printed and shown as a "not supported" toast; the Dart caller
            // still receives a success reply afterwards.
            e.printStackTrace()
            FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.your_phone_does_not_support))
        }
    }

    /**
     * Hands the value to updateWeekBegin from a GlobalScope coroutine, so the preference read and
     * write run on the default dispatcher, not on the thread that delivered the channel call.
     */
    private fun setWeekBegin(weekDay: Int) {
        GlobalScope.launch {
            updateWeekBegin(weekDay)
        }
    }

    /**
     * Same hand-off as setWeekBegin, but for the VIP flag.
     */
    private fun setCurrAccountIsVip(isVip: Boolean) {
        GlobalScope.launch {
            updateCurrAccountIsVip(isVip)
        }
    }

    /**
     * Plain-text counterpart of doSysSharePicture: the text goes in EXTRA_TEXT and the chooser
     * starts from the held activity, if there is one. When the start throws, the exception is
     * caught and the same toast is shown.
     */
    private fun doSysShareText(text: String) {
        try {
            ActivityHolder.activityRef?.get()?.apply {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.type = "text/plain"
                startActivity(
                    Intent.createChooser(
                        intent,
                        AppHolder.app.getString(R.string.share_to)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.your_phone_does_not_support))
        }
    }

    /**
     * Saves the VIP flag and, only if it changed, refreshes the widgets after a one-second
     * debounce.
     */
    private fun updateCurrAccountIsVip(isVip: Boolean) {
        GlobalScope.launch {
            // The stored flag is read from the first emission of the preference flow, with false
            // as the default. On a device where nothing is stored yet, a request for false
            // therefore writes nothing and schedules no refresh.
            val oldVipStatus =
                AppCoroutineHolder.preferenceStore.getValueFlow(booleanPreferencesKey("current_account_is_vip"), false)
                    .first()
            if (oldVipStatus == isVip) return@launch
            AppCoroutineHolder.preferenceStore.putBoolean("current_account_is_vip", isVip)

            // 防抖：取消上一次尚未完成的小部件刷新任务
            Jobs.vipRefreshJob?.cancel()
            Jobs.vipRefreshJob = GlobalScope.launch {
                delay(1000)
                try {
                    VipChangedBroadcaster()
                } catch (e: Exception) {
                    // 刷新失败时忽略
                }
            }
        }
    }

    /**
     * Stores the week_begin preference and schedules a debounced widget refresh. The old value is
     * read with default 0, so with nothing stored a request for 0 is dropped. For example, stored
     * 0 and a request for 1 writes 1 through putValueWithRetry, then triggers the refresh one
     * second later.
     */
    private fun updateWeekBegin(weekBegin: Int) {
        GlobalScope.launch {
            // 判断一下，重复设置，直接丢弃操作
            val oldWeek = AppCoroutineHolder.preferenceStore.getValueFlow(intPreferencesKey("week_begin"), 0).first()
            if (oldWeek == weekBegin) return@launch
            AppCoroutineHolder.preferenceStore.putValueWithRetry(intPreferencesKey("week_begin"), weekBegin)

            // 防抖：取消上一次尚未完成的小部件刷新任务
            Jobs.weekBeginRefreshJob?.cancel()
            Jobs.weekBeginRefreshJob = GlobalScope.launch {
                delay(1000)
                try {
                    WidgetWeekBeginBroadcastAction()()
                } catch (e: Exception) {
                    // 刷新失败时忽略
                }
            }
        }
    }

    /**
     * Dispatches on call.method. A Flutter Result may be answered only once, so each branch
     * answers here or in the task it hands result to, not both. Branches that launch widget or
     * init work reply immediately and do not wait for that work. Anything thrown on this thread
     * propagates to onMethodCall.
     */
    private fun handleOnMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "isDebug" -> result.success(false)
            "getModel" -> result.success(Build.MODEL)
            "getProxy" -> {
                // Asks the default ProxySelector which proxy it would use for a plain http URI. It
                // returns the first one only when that proxy is of type HTTP; a direct connection
                // yields a DIRECT entry and the answer is null.
                val list = ProxySelector.getDefault().select(URI.create("http://proxy-check.example"))
                result.success(
                    if (list.isNotEmpty() && list.first().type() == Proxy.Type.HTTP)
                        list.first().address().toString().replace("/<unresolved>", "")
                    else
                        null
                )
            }
            "setThemeColorIndex" -> {
                // Acknowledged without any native work.
                result.success("")
            }
            "flutterInited" -> {
                // Sets the shared flag to true; nothing in this handler resets it.
                FlutterModel.isFlutterInited = true
                result.success("")
            }
            "getSysVersion" -> result.success(Build.VERSION.RELEASE)
            "doPrivacyPolicyAgree" -> {
                // Records consent through PrivacyPolicyHolder; initAfterPrivacyPolicyAgree checks
                // isAgreed() before starting any SDK.
                PrivacyPolicyHolder.agree()
                result.success("")
            }
            "initAfterPrivacyPolicyAgree" -> {
                // Starts the third-party SDKs only when consent is on record; without it the
                // branch only replies. Nothing here records that it already ran, so a second call
                // registers another refresh receiver and repeats each SDK start.
                if (PrivacyPolicyHolder.isAgreed()) {
                    UMConfigure.setLogEnabled(false)
                    //微信
                    val wxAppId = "YOUR_WECHAT_APP_ID"
                    // The API object is stored in WeChatSdk.api here. The install-check, text,
                    // picture and mini-program branches below all read that field.
                    val api = WXAPIFactory.createWXAPI(AppHolder.app, wxAppId, true)
                    WeChatSdk.api = api
                    api.registerApp(wxAppId)
                    //启动广播
                    val refreshReceiver = object : BroadcastReceiver() {
                            override fun onReceive(context: Context, intent: Intent) {
                                api.registerApp(wxAppId)
                            }
                        }
                    val refreshFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                    // The androidx.core here predates ContextCompat.registerReceiver: from API 33 the
                    // receiver is registered as exported, as that call asked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AppHolder.app.registerReceiver(refreshReceiver, refreshFilter, Context.RECEIVER_EXPORTED)
                    } else {
                        AppHolder.app.registerReceiver(refreshReceiver, refreshFilter)
                    }
                    //Bugly
                    CrashReport.initCrashReport(
                        AppHolder.app,
                        "YOUR_BUGLY_APP_ID",
                        false
                    )
                    //App初始化任务
                    MainScope().launch {
                        appInitTask()
                    }
                    //广告初始化任务
                    MainScope().launch {
                        ensureInitAdTask()
                    }
                    //QQ SDK
                    TencentLoginHelper.tencent = Tencent.createInstance(
                        "YOUR_QQ_APP_ID",
                        AppHolder.app.applicationContext,
                        AppHolder.app.packageName + ".fileprovider"
                    )
                    //厂商推送(MI、华为、vivo、荣耀、oppo)
                    val manufacturer = Build.MANUFACTURER
                    //小米厂商推送
                    if (manufacturer.uppercase() == "xiaomi".uppercase()) {
                        MiPushClient.registerPush(
                            AppHolder.app,
                            "YOUR_MI_PUSH_APP_ID",
                            "YOUR_MI_PUSH_APP_KEY"
                        )
                    }
                    //华为厂商推送
                    if (manufacturer.uppercase() == "huawei".uppercase()) {
                        // Huawei registration runs on its own new thread, off the thread handling
                        // this call.
                        Thread {
                            huaweiPushTask()
                        }.start()
                    }
                    //vivo厂商推送
                    if (manufacturer.uppercase() == "vivo".uppercase()) {
                        // Any throwable from the vivo client is printed and swallowed here, so the
                        // Honor, OPPO and signature steps that follow still run.
                        try {
                            PushClient.getInstance(AppHolder.app).turnOnPush { state ->
                                // Once push is on, the registration id is asked for; the answer goes
                                // to Dart's setPushRid.
                                if (state == 0) {
                                    PushClient.getInstance(AppHolder.app).getRegId(SplashAdController.defaultInstance)
                                }
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }
                    //荣耀厂商推送
                    if (manufacturer.uppercase() == "honor".uppercase()) {
                        HonorPushClient.getInstance().init(AppHolder.app, true)
                    }
                    //OPPO厂商推送
                    if (manufacturer.uppercase() == "oppo".uppercase()) {
                        //初始化OPPO厂商推送
                        HeytapPushManager.init(AppHolder.app, false)
                        //判断是否支持OPPO推送
                        if (HeytapPushManager.isSupportPush(AppHolder.app)) {
                            MainScope().launch {
                                oppoPushTask()
                            }
                        }
                    }
                    //检测签名一致性，不一致则闪退
                    try {
                        // Compares the app's signature, as AppSignatureHolder renders it, with a
                        // fixed string and ends the process on any mismatch. If reading the
                        // signature throws, the throwable is dropped and the app keeps running.
                        if (AppSignatureHolder.signature(AppHolder.app) != "37605c08b19af09d75dd92a48fbbeca6") {
                            Process.killProcess(Process.myPid())
                        }
                    } catch (_: Throwable) {

                    }
                }
                // The reply is sent whether or not consent was on record, and before any launched
                // task has finished.
                result.success("")
            }
            //微信相关
            "wechatPay" -> {
                // wechatPayTask receives result and is responsible for the reply; this branch
                // sends none itself.
                MainScope().launch {
                    wechatPayTask(call, result)
                }
            }
            "getWeChatLoginCode" -> {
                MainScope().launch {
                    wechatLoginCodeTask(result)
                }
            }
            "isInstalledWechat" -> result.success(WeChatSdk.api.isWXAppInstalled)
            "shareTextToWechat" -> {
                // Nothing is sent unless both arguments are present and WeChat is installed. In
                // every case the Dart side gets the same empty success, so the reply does not show
                // whether sharing started.
                val text = call.argument<String>("text")
                val toWechatMoments = call.argument<Boolean>("toWechatMoments")
                if (text != null && toWechatMoments != null) {
                    // toWechatMoments true posts to the timeline scene; false sends to a chat
                    // session.
                    val scene = if (toWechatMoments) {
                        SendMessageToWX.Req.WXSceneTimeline
                    } else {
                        SendMessageToWX.Req.WXSceneSession
                    }
                    if (WeChatSdk.isWeChatInstalled()) {
                        try {
                            val textObject = WXTextObject()
                            textObject.text = text
                            val msg = WXMediaMessage(textObject)
                            msg.description = text
                            // The launcher icon is decoded as the thumbnail and converted by
                            // bitmapToByteArray into the byte array WXMediaMessage takes.
                            val thumb: Bitmap =
                                BitmapFactory.decodeResource(
                                    AppHolder.app.resources,
                                    R.drawable.ic_launcher_144
                                )
                            msg.thumbData = bitmapToByteArray(thumb)
                            val req = SendMessageToWX.Req()
                            // The transaction id is a type prefix followed by the current
                            // millisecond count, so two requests in the same millisecond share an
                            // id.
                            req.transaction = "text" + System.currentTimeMillis()
                            req.message = msg
                            req.scene = scene
                            WeChatSdk.api.sendReq(req)
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            // SDK errors are printed and passed to CrashReporter with a label and
                            // the n_wechat_sdk tag; they never reach the Dart reply.
                            CrashReporter.reportWechatError(
                                throwable,
                                "微信分享文本SDK异常：",
                                FlutterMethodChannelModel,
                                "n_wechat_sdk"
                            )
                        }
                    }
                }
                result.success("")
            }
            "sharePictureToWechat" -> {
                // Uses the same argument and install checks as text sharing. In addition, the file
                // must exist; otherwise photoUrl stays null and nothing is sent.
                val filePath = call.argument<String>("filePath")
                val toWechatMoments = call.argument<Boolean>("toWechatMoments")
                if (filePath != null && toWechatMoments != null) {
                    val scene = if (toWechatMoments) {
                        SendMessageToWX.Req.WXSceneTimeline
                    } else {
                        SendMessageToWX.Req.WXSceneSession
                    }
                    if (WeChatSdk.isWeChatInstalled()) {
                        val photoFile = File(filePath)
                        val photoUrl = if (!photoFile.exists()) {
                            null
                        } else {
                            if (WeChatSdk.api.wxAppSupportAPI >= 0x27000D00 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 适配 Android 7.0 (API 24) 及以上
                                val fileUri = FileProvider.getUriForFile(
                                    AppHolder.app,
                                    AppHolder.app.packageName + ".fileprovider",
                                    photoFile
                                )
                                // WeChat reads the image through this content Uri, so the read
                                // grant to package com.tencent.mm is made before sendReq.
                                AppHolder.app.grantUriPermission(
                                    "com.tencent.mm",
                                    fileUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                                fileUri.toString()
                            } else {
                                Uri.fromFile(photoFile).toString()
                            }
                        }
                        if (photoUrl != null) {
                            try {
                                val imageObject = WXImageObject()
                                imageObject.setImagePath(photoUrl)
                                val msg = WXMediaMessage()
                                msg.mediaObject = imageObject
                                val req = SendMessageToWX.Req()
                                req.transaction = "img" + System.currentTimeMillis()
                                req.message = msg
                                req.scene = scene
                                WeChatSdk.api.sendReq(req)
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                CrashReporter.reportWechatError(
                                    throwable,
                                    "微信分享图片SDK异常：",
                                    FlutterMethodChannelModel,
                                    "n_wechat_sdk"
                                )
                            }
                        }
                    }
                }
                result.success("")
            }
            "shareLinkToWechat" -> {
                // The "link" argument is bound to cover and passed first to shareLink. All four
                // arguments must be present or the share is skipped; the empty reply is the same
                // either way.
                val cover = call.argument<String>("link")
                val title = call.argument<String>("title")
                val description = call.argument<String>("description")
                val toWechatMoments = call.argument<Boolean>("toWechatMoments")
                if (cover != null && title != null && description != null && toWechatMoments != null) {
                    WeChatSdk.shareLink(cover, title, description, toWechatMoments)
                }
                result.success("")
            }
            "launchWxMiniProgram" -> {
                // A missing id skips the launch, and a missing path becomes an empty string. The
                // request always targets the release build of the mini program.
                val miniProgramId = call.argument<String>("id")
                val path = call.argument<String>("path") ?: ""
                if (miniProgramId != null) {
                    if (WeChatSdk.isWeChatInstalled()) {
                        WeChatSdk.api.sendReq(WXLaunchMiniProgram.Req().also {
                            it.userName = miniProgramId
                            it.path = path
                            it.miniprogramType =
                                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE//小程序原版
                        })
                    }
                }
                result.success("")
            }
            //阿里支付
            "alipay" -> {
                // alipayTask receives result and the order string and replies from the coroutine.
                val orderInfo = call.argument<String>("orderInfo")
                if (orderInfo != null) {
                    MainScope().launch {
                        alipayTask(result, orderInfo)
                    }
                }
            }
            //苹果相关
            "loginByAppleId" -> result.success(mapOf("isSuccess" to false, "appleId" to "", "extra" to ""))
            "appleInAppPurchase" -> result.success(mapOf("isSuccess" to false, "extra" to "123"))
            "appleRestorePurchase" -> result.success(mapOf("isSuccess" to true, "extra" to ""))
            //系统相关
            "sysShareText" -> {
                // The share starts synchronously before the reply, and doSysShareText handles any
                // chooser failure itself, so the reply is still success.
                val text = call.argument<String>("text")
                if (text != null) {
                    doSysShareText(text)
                }
                result.success("")
            }
            "sysSharePicture" -> {
                val filePath = call.argument<String>("filePath")
                if (filePath != null) {
                    doSysSharePicture(filePath)
                }
                result.success("")
            }
            "getAndroidKeyboardHeightDp" -> result.success(
                (MainActivity.instanceCount / AppHolder.app.resources.displayMetrics.density + 0.5f).toInt()
            )
            "openSysSettings" -> {
                // Opened from the held activity, if there is one; with none, nothing opens but
                // success is still returned.
                val intent = Intent(Settings.ACTION_SETTINGS)
                ActivityHolder.activityRef?.get()?.startActivity(intent)
                result.success("")
            }
            "setBuglyUserId" -> {
                val userId = call.argument<String>("userId")
                if (userId != null) {
                    CrashReport.setUserId(userId)
                }
                result.success("")
            }
            "postCatchedException" -> {
                // The message is wrapped in a new Throwable so Bugly records it as a caught
                // exception. A missing msg gives a Throwable whose message is null.
                val msg = call.argument<String>("msg")
                CrashReport.postCatchedException(Throwable(msg))
                result.success("")
            }
            "openSysBrowser" -> {
                // Uri.parse does not validate the link. If no app can handle the intent,
                // startActivity throws ActivityNotFoundException, which reaches onMethodCall's
                // catch and skips the reply.
                val link = call.argument<String>("link")
                if (link != null) {
                    ActivityHolder.activityRef?.get()?.apply {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                }
                result.success("")
            }
            "openApplicationDetailsSettings" -> {
                // The package: Uri built from the app's own package name points the settings
                // screen at this app.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    val uri = Uri.fromParts("package", AppHolder.app.packageName, null)
                    data = uri
                }
                ActivityHolder.activityRef?.get()?.startActivity(intent)
                result.success("")
            }
            "openAppDetailsInMarketByUri" -> {
                val appStoreUri = call.argument<String>("appStoreUri")
                if (appStoreUri != null) {
                    // Answers true when startActivity did not throw, including when no activity is
                    // held and nothing opens. Answers false when, for example, no app handles the
                    // store Uri. A missing appStoreUri also answers true.
                    result.success(
                        try {
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(appStoreUri)
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }.also {
                                ActivityHolder.activityRef?.get()?.startActivity(it)
                            }
                            true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    )
                } else {
                    result.success(true)
                }
            }
            "openAppDetailsInMarket" -> {
                result.success(
                    try {
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + AppHolder.app.packageName)
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }.also {
                            ActivityHolder.activityRef?.get()?.startActivity(it)
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                )
            }
            "scheduleDetailPageIsOpened" -> {
                // The four page-opened notifications are acknowledged without native work.
                result.success("")
            }
            "editSchedulePageIsOpened" -> {
                result.success("")
            }
            "editMemoPageIsOpened" -> {
                result.success("")
            }
            "mainPageIsOpened" -> {
                result.success("")
            }
            "savePictureToAlbum" -> {
                val filePath = call.argument<String>("filePath")
                // Answers whatever ImageGalleryUtils.addImageToGallery returns, or false when no
                // path was given.
                result.success(
                    if (filePath != null) {
                        ImageGalleryUtils.addImageToGallery(AppHolder.app, filePath)
                    } else {
                        false
                    }
                )
            }
            "adSplashPageTimeout" -> {
                result.success("")
            }
            "ensureInitAd" -> {
                // Starts the same ad task that consent starts, without waiting for it to finish
                // before replying.
                MainScope().launch {
                    ensureInitAdTask()
                }
                result.success("")
            }
            "getManufacturer" -> {
                // The raw manufacturer string is returned, not upper-cased as in the vendor checks
                // above.
                result.success(Build.MANUFACTURER)
            }
            "addAppWidget" -> {
                // id must be the name of an AppWidgetType constant, such as "MEMO_2X2". Any other
                // string makes valueOf throw IllegalArgumentException, which onMethodCall catches,
                // so no reply is sent.
                val id = call.argument<String>("id")
                if (id != null) {
                    addAppWidget(AppWidgetType.valueOf(id))
                }
                result.success("")
            }
            "refreshScheduleAppWidget" -> {
                // Each refresh branch keeps one job per widget family in Jobs and cancels the
                // previous job before storing a new one, so a burst of calls ends with one refresh
                // of the latest data. Cancellation is cooperative: an old job stops only at a
                // suspension point. The reply does not wait for the refresh.
                Jobs.appWidgetScheduleRefreshJob?.cancel()
                Jobs.appWidgetScheduleRefreshJob = GlobalScope.launch {
                    schedulesWidgetUpdateTask()
                }
                result.success("")
            }
            "refreshClassScheduleAppWidget" -> {
                Jobs.appWidgetClassScheduleRefreshJob?.cancel()
                Jobs.appWidgetClassScheduleRefreshJob = GlobalScope.launch {
                    ClassScheduleWidgetUpdate().run()
                }
                result.success("")
            }
            "refreshMemoAppWidget" -> {
                Jobs.appWidgetMemoRefreshJob?.cancel()
                Jobs.appWidgetMemoRefreshJob = GlobalScope.launch {
                    refreshMemoAppWidgetTask()
                }
                result.success("")
            }
            "onDarkModeSettingChanged" -> {
                // Unlike the refresh branches, no job is kept here, so each dark-mode change runs
                // darkModeChangedTask in full on the main dispatcher.
                MainScope().launch {
                    darkModeChangedTask()
                }
                result.success("")
            }
            "refreshAccountBookAppWidget" -> {
                Jobs.appWidgetAccountBookRefreshJob?.cancel()
                Jobs.appWidgetAccountBookRefreshJob = GlobalScope.launch {
                    IncomeExpenditureWidgetUpdateAction()()
                }
                result.success("")
            }
            "refreshWeightRecordAppWidget" -> {
                Jobs.appWidgetWeightRecordRefreshJob?.cancel()
                Jobs.appWidgetWeightRecordRefreshJob = GlobalScope.launch {
                    WeightRecordWidgetRefreshCoroutine()()
                }
                result.success("")
            }
            "refreshBirthdayAppWidget" -> {
                Jobs.appWidgetBirthdayRefreshJob?.cancel()
                Jobs.appWidgetBirthdayRefreshJob = GlobalScope.launch {
                    BirthdayWidgetUpdater.update()
                }
                result.success("")
            }
            "refreshCommemorationDayAppWidget" -> {
                Jobs.appWidgetCommemorationDayRefreshJob?.cancel()
                Jobs.appWidgetCommemorationDayRefreshJob = GlobalScope.launch {
                    CommemorationDayWidgetUpdate().run()
                }
                result.success("")
            }
            "refreshMenstruationAppWidget" -> {
                Jobs.appWidgetMenstruationRefreshJob?.cancel()
                Jobs.appWidgetMenstruationRefreshJob = GlobalScope.launch {
                    menstruationWidgetUpdateTask()
                }
                result.success("")
            }
            "refreshCheckInAppWidget" -> {
                Jobs.appWidgetCheckInRefreshJob?.cancel()
                Jobs.appWidgetCheckInRefreshJob = GlobalScope.launch {
                    CheckInWidgetUpdater.run()
                }
                result.success("")
            }
            "isShowLunarChanged" -> {
                // The reply goes out before the job is swapped, the reverse of the other refresh
                // branches; ScheduleLunarWidgetNotifier is constructed inside the job.
                result.success("")
                Jobs.isShowLunarChangedJob?.cancel()
                Jobs.isShowLunarChangedJob = GlobalScope.launch {
                    ScheduleLunarWidgetNotifier()
                }
            }
            "refreshCountdownDayAppWidget" -> {
                Jobs.appWidgetCountdownDayRefreshJob?.cancel()
                Jobs.appWidgetCountdownDayRefreshJob = GlobalScope.launch {
                    updateCountdownWidget()
                }
                result.success("")
            }
            "setWeekBegin" -> {
                // An absent weekBegin is ignored. Otherwise the value is stored and the widgets
                // are refreshed asynchronously, after this reply.
                val weekBegin = call.argument<Int>("weekBegin")
                if (weekBegin != null) {
                    setWeekBegin(weekBegin)
                }
                result.success("")
            }
            "setCurrAccountIsVip" -> {
                val isVip = call.argument<Boolean>("isVip")
                if (isVip != null) {
                    setCurrAccountIsVip(isVip)
                }
                result.success("")
            }
            "dictation" -> {
                // Answers true without native work.
                result.success(true)
            }
            "dial" -> {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // A missing phone gives "tel:" and opens the dialer empty.
                ActivityHolder.activityRef?.get()?.apply {
                    val phone = call.argument<String>("phone") ?: ""
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$phone")
                        )
                    )
                }
                result.success("")
            }
            "sendSms" -> {
                val context = ActivityHolder.activityRef?.get()
                if (context != null) {
                    val phone = call.argument<String>("phone") ?: ""
                    val message = call.argument<String>("message") ?: ""
                    // The smsto: Uri plus the number targets an SMS app, and the sms_body extra
                    // pre-fills the message text.
                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)).apply {
                        putExtra("sms_body", message)
                    })
                }
                result.success("")
            }
            "qqLogin" -> {
                MainScope().launch {
                    qqLoginTask(result)
                }
            }
            "selectContacts" -> {
                // With a held activity, result is parked in
                // ContactPickerResultHolder.pendingResult and this branch sends no reply. A second
                // call before that result is answered replaces the stored one. With no activity
                // the reply is null at once.
                val context = ActivityHolder.activityRef?.get()
                if (context != null) {
                    ContactPickerResultHolder.pendingResult = result
                    // ACTION_PICK on the phone-data URI asks the user to pick a phone entry;
                    // request code 10086 identifies this pick when the activity result comes back.
                    context.startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                        ), 10086
                    )
                } else {
                    result.success(null)
                }
            }
            "oneKeyLogin" -> {
                MainScope().launch {
                    oneKeyLoginTask(result)
                }
            }
            "getMarketChannel" -> {
                // Answers whatever MarketChannel.channel holds.
                result.success(
                    MarketChannel.channel
                )
            }
            "getAndroidId" -> {
                // Settings.Secure.getString can return null. Assigning null to the non-null String
                // throws, and that throwable, like any other failure, answers an empty string.
                result.success(try {
                    val androidId: String = Settings.Secure.getString(
                        AppHolder.app.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    androidId
                } catch (_: Throwable) {
                    ""
                })
            }
            "setMemoAppWidgetSortByType" -> {
                // The sort choice is stored per widget under a key built from its id; for example,
                // id 42 gives home_memo_list_sort_by_42. The shared memo job is then replaced,
                // which also cancels a refresh queued by refreshMemoAppWidget.
                val appWidgetId = call.argument<Int>("appWidgetId")
                val sortByType = call.argument<Int>("sortByType")
                if (appWidgetId != null && sortByType != null) {
                    AppWidgetDataCache.setMemoSortByType("home_memo_list_sort_by_$appWidgetId", sortByType)
                    Jobs.appWidgetMemoRefreshJob?.cancel()
                    Jobs.appWidgetMemoRefreshJob = GlobalScope.launch {
                        refreshMemoAppWidgetTask()
                    }
                }
                result.success("")
            }
            "setMemoAppWidgetFolder" -> {
                // Only appWidgetId is required. folderName and folderUuid may be null and are
                // passed on as they are, under keys that end with the widget id.
                val appWidgetId = call.argument<Int>("appWidgetId")
                val folderUUID = call.argument<String>("folderUuid")
                val folderName = call.argument<String>("folderName")
                if (appWidgetId != null) {
                    AppWidgetDataCache.setMemoFolderName("home_memo_folder_name_$appWidgetId", folderName)
                    AppWidgetDataCache.setMemoFolderUuid("home_memo_folder_uuid_$appWidgetId", folderUUID)
                    Jobs.appWidgetMemoRefreshJob?.cancel()
                    Jobs.appWidgetMemoRefreshJob = GlobalScope.launch {
                        refreshMemoAppWidgetTask()
                    }
                }
                result.success("")
            }
            "saveHttpHeaders" -> {
                // Runs on the IO dispatcher in a scope made for this call. A missing JSON string
                // becomes empty, and saveHttpHeadersTask sends the reply.
                val headersJsonStr = call.argument<String>("headersJsonStr")
                CoroutineScope(Dispatchers.IO).launch {
                    saveHttpHeadersTask(headersJsonStr ?: "", result)
                }
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Any throwable from dispatch is printed, logged under the "flutter" tag and not rethrown into
     * the channel. The channel gets no reply for that call unless the branch had already sent one.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            handleOnMethodCall(call, result)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            Logger2.error("flutter", "", throwable)
        }
    }
}
