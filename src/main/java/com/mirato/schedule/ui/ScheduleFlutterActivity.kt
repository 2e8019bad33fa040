/*
 * Hosts a Flutter screen and exposes native features to Dart through one method channel,
 * "schedule_method_channel". configureFlutterEngine creates that channel and attaches
 * methodCallHandle, which dispatches on the method name to the local schedule table, account
 * state, repeat-schedule helpers, sync, third-party login, analytics, APK install and voice
 * dictation. Replies are booleans, plain strings, or JSON text built with Gson. Dictation is the
 * only flow that calls Dart on its own: the "dictation" call may first request the record-audio
 * permission, onRequestPermissionsResult resumes it, and doDictation pushes recognized text back
 * with invokeMethod("dictationResult"). Schedule reads and writes are scoped by
 * AccountModel.usernameMD5L16.
 */
package com.mirato.schedule.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.mirato.schedule.R
import com.mirato.schedule.app.flutter.AuthResult
import com.mirato.schedule.app.flutter.GenerateNextRepeatBeginTimeParams
import com.mirato.schedule.app.flutter.SelectSchedulesFromTblParams
import com.mirato.schedule.app.flutter.SyncResult
import com.mirato.schedule.app.flutter.UmengEvent
import com.mirato.schedule.app.flutter.FlutterModel
import com.mirato.schedule.common.model.AccountModel
import com.mirato.schedule.common.model.AppModel
import com.mirato.schedule.common.model.MobSDKModel
import com.mirato.schedule.common.model.ScheduleLocalIdGenerator
import com.mirato.schedule.common.model.ScheduleSyncManager
import com.mirato.schedule.common.model.UmengModel
import com.mirato.schedule.common.model.msc.SpeechRecognizerManager
import com.mirato.schedule.common.observer.ObserverIfaces
import com.mirato.schedule.db.ScheduleTbl
import com.mirato.schedule.db.bean.Schedule
import com.mirato.schedule.utils.ApkUtil
import com.mirato.schedule.utils.JsonUtil
import com.mirato.schedule.utils.RepeatScheduleUtil
import com.mirato.schedule.utils.SignUtil
import com.mirato.schedule.utils.ToastUtil
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import timber.log.Timber
import java.io.File

/**
 * Activity whose Dart UI reaches native code only through methodCallHandle, plus the one outgoing
 * "dictationResult" call.
 */
class ScheduleFlutterActivity : FlutterActivity() {

    /**
     * Request code that ties a permission result to the dictation request;
     * onRequestPermissionsResult ignores results with any other code.
     */
    private val dictationPermissionReqCode = 1

    /**
     * Reuses the engine kept by FlutterModel, so the Dart state lives with that engine rather than
     * with this activity; if it returns null, FlutterActivity creates its own engine.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return FlutterModel.getFlutterEngine()
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The channel name must match the one used on the Dart side. The channel is stored in
        // methodChannel so that doDictation can call back into Dart; before this runs the field is
        // null and dictation results are dropped.
        methodChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "schedule_method_channel")
                .apply { setMethodCallHandler(methodCallHandle) }
    }

    /**
     * Set only in configureFlutterEngine; read by doDictation's listener through a null-safe call.
     */
    private var methodChannel: MethodChannel? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != dictationPermissionReqCode) {
            return
        }
        // Looks for RECORD_AUDIO in the result; grantResults shares the same indexes as
        // permissions. If the arrays are empty, as when the request is interrupted, nothing
        // happens and no dialog or toast is shown.
        for ((index, item) in permissions.withIndex()) {
            if (item != Manifest.permission.RECORD_AUDIO) {
                continue
            }
            val isGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED
            // The dialog or toast is posted to the UI thread, and only the first RECORD_AUDIO
            // entry is acted on because of the break below.
            runOnUiThread {
                if (isGranted) {
                    doDictation()
                } else {
                    ToastUtil.showToast(getString(R.string.need_record_permission))
                }
            }
            break
        }
    }

    /**
     * Builds a fresh recognizer dialog on every call and replaces the stored reference, so
     * onWindowFocusChanged always acts on the latest dialog.
     */
    private fun doDictation() {
        recognizerDialog =
            SpeechRecognizerManager.getInstance().buildRecognizerDialog(this,
                object : RecognizerDialogListener {
                    override fun onResult(recognizerResult: RecognizerResult, isLast: Boolean) {
                        try {
                            // Parses the raw recognizer JSON into the app's own result model: ws
                            // is a list of word slots, each with a cw list of candidates, and only
                            // the first candidate's w text of each slot is used.
                            val fRecognizerResult =
                                JsonUtil.getGson()
                                    .fromJson(
                                        recognizerResult.resultString,
                                        com.mirato.schedule.common.model.msc.model.recognizerresult.RecognizerResult::class.java
                                    )
                            // With no parsed result or no word slots, nothing is sent to Dart.
                            if (fRecognizerResult == null || fRecognizerResult.ws.isNullOrEmpty()) {
                                return
                            }
                            var res = ""
                            for (item in fRecognizerResult.ws) {
                                if (item.cw.isNullOrEmpty()) {
                                    continue
                                }
                                // The trim predicate strips spaces and control characters at both
                                // ends. Pieces are then joined without a separator; for example,
                                // slots "buy" and " milk" give "buymilk".
                                val text = item.cw[0].w.trim { it <= ' ' }
                                if (!TextUtils.isEmpty(text)) {
                                    res += text
                                }
                            }
                            if (TextUtils.isEmpty(res)) {
                                return
                            }
                            // Sent once for each onResult callback that yields text, whether or
                            // not isLast is true, so Dart may receive several pieces for one
                            // utterance.
                            methodChannel?.invokeMethod("dictationResult", res)
                        } catch (err: Exception) {
                            // Parse failures are only logged and nothing is sent to Dart.
                            Timber.e(err)
                        }
                    }

                    override fun onError(speechError: SpeechError) {
                    }

                })
        recognizerDialog?.show()
    }

    /**
     * Holds the most recently built dialog so its window can be reached when focus changes.
     */
    private var recognizerDialog: RecognizerDialog? = null

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every loss of focus, for example when the dialog itself takes focus. It does
        // nothing if no dialog has been built or no view carries the tag.
        if (!hasFocus) {
            // Hide the text link view inside the recognizer dialog
            recognizerDialog?.window?.decorView?.findViewWithTag<View>("textlink")?.visibility =
                View.INVISIBLE
        }
    }

    /**
     * Each branch answers through result exactly once, except "exit". Synchronous branches reply
     * on the platform thread, and asynchronous ones post back with runOnUiThread. Arguments arrive
     * as a plain string or as JSON text that is decoded with Gson.
     */
    private val methodCallHandle: (call: MethodCall, result: MethodChannel.Result) -> Unit =
        { methodCall, result ->
            when (methodCall.method) {
                "updateRepeatScheduleDb" -> {
                    // Rebuilds the repeat-schedule data and then reports true; any exception is
                    // not caught here.
                    RepeatScheduleUtil.updateRepeatScheduleDb()
                    result.success(true)
                }
                "completeAllUnfinishedHistorySchedule" -> {
                    // Uses the current time as the cutoff for "history" for the current user's
                    // schedules; the same cutoff rule is used by
                    // countUnfinishedHistoryScheduleCount below.
                    ScheduleTbl.getInstance().completeAllUnfinishedHistorySchedule(
                        AccountModel.usernameMD5L16,
                        System.currentTimeMillis()
                    )
                    result.success(true)
                }
                "getCacheDir" -> {
                    // getExternalFilesDir returns null when external storage is unavailable; in
                    // that case Dart receives an empty string instead of a path.
                    result.success(getExternalFilesDir("cache")?.absolutePath ?: "")
                }
                "deleteFileIfExist" -> {
                    try {
                        // Any failure, including a non-string argument, replies false instead of
                        // raising an error on the channel. The boolean returned by delete is not
                        // checked, so true means only that no exception was thrown.
                        val filePath = methodCall.arguments as String
                        val file = File(filePath)
                        if (file.exists()) {
                            file.delete()
                        }
                        result.success(true)
                    } catch (err: Throwable) {
                        Timber.e(err)
                        result.success(false)
                    }
                }
                "generateLocalId" -> {
                    result.success(ScheduleLocalIdGenerator.getInstance().localId)
                }
                "setToken" -> {
                    // A null or empty argument clears the token to null instead of storing an
                    // empty string.
                    AccountModel.token =
                        if (TextUtils.isEmpty(
                                methodCall.arguments as String?
                            )
                        ) null else methodCall.arguments as String?
                    result.success(true)
                }
                "setUserName" -> {
                    // A null or empty name is stored as null. The local id generator is then
                    // re-initialized after every change, including a clear.
                    AccountModel.userName =
                        if (TextUtils.isEmpty(
                                methodCall.arguments as String?
                            )
                        ) null else methodCall.arguments as String?
                    ScheduleLocalIdGenerator.getInstance().init()
                    result.success(true)
                }
                "countUnfinishedHistoryScheduleCount" -> {
                    result.success(
                        ScheduleTbl.getInstance()
                            .countUnfinishedHistoryScheduleCount(
                                AccountModel.usernameMD5L16,
                                System.currentTimeMillis()
                            )
                    )
                }
                "getUpgradeSaveFilePath" -> {
                    result.success(
                        getExternalFilesDir("")?.absolutePath?.let {
                            // Resolves to "<external files dir>/upgrade.apk", or to an empty
                            // string when there is no external dir; Dart can later hand such a
                            // path to installApk.
                            File(it, "upgrade.apk").absolutePath
                        } ?: ""
                    )
                }
                "installApk" -> {
                    val path = methodCall.arguments as String
                    ApkUtil.installApk(this, path)
                    result.success(true)
                }
                "selectSchedulesFromTbl" -> {
                    // The JSON argument supplies paging (begin, count), the future flag,
                    // includeDeleted and filterContent, and the current time is passed in as the
                    // reference point. A null result from select is turned into "[]", so Dart
                    // always gets JSON array text.
                    val fParams = JsonUtil.getGson().fromJson(
                        methodCall.arguments as String,
                        SelectSchedulesFromTblParams::class.java
                    )
                    val schedules = ScheduleTbl.getInstance()
                        .select(
                            AccountModel.usernameMD5L16,
                            fParams.begin,
                            fParams.count,
                            System.currentTimeMillis(),
                            fParams.future,
                            fParams.includeDeleted,
                            fParams.filterContent
                        )
                    result.success(
                        if (schedules == null) "[]"
                        else JsonUtil.getGson().toJson(schedules)
                    )
                }
                "getScheduleHttpSign" -> {
                    // Signs the argument string with SignUtil.genAndroidSign, using the key and
                    // secret literals given here, and replies with the signature.
                    result.success(
                        SignUtil.genAndroidSign(
                            methodCall.arguments as String,
                            "YOUR_APP_KEY",
                            "YOUR_APP_SECRET"
                        )
                    )
                }
                "generateNextRepeatBeginTime" -> {
                    val fParams = JsonUtil.getGson().fromJson(
                        methodCall.arguments as String,
                        GenerateNextRepeatBeginTimeParams::class.java
                    )
                    // Decodes begin time, current time and repeat rule from JSON, then replies
                    // with the value computed by generateNextRepatBeginTime.
                    result.success(
                        RepeatScheduleUtil.generateNextRepatBeginTime(
                            fParams.scheduleBeginTime,
                            fParams.nowTime,
                            fParams.repeat
                        )
                    )
                }
                "updateScheduleToDb" -> {
                    // Decodes a full Schedule from JSON and updates it under the current user's
                    // key; "insertScheduleToDb" below does the same but inserts.
                    val fSchedule = JsonUtil.getGson().fromJson(
                        methodCall.arguments as String,
                        Schedule::class.java
                    )
                    ScheduleTbl.getInstance().update(AccountModel.usernameMD5L16, fSchedule)
                    result.success(true)
                }
                "insertScheduleToDb" -> {
                    val fSchedule = JsonUtil.getGson().fromJson(
                        methodCall.arguments as String,
                        Schedule::class.java
                    )
                    ScheduleTbl.getInstance().insert(AccountModel.usernameMD5L16, fSchedule)
                    result.success(true)
                }
                "sync" -> {
                    // The listener may be called off the main thread, so every callback posts its
                    // reply with runOnUiThread, because a MethodChannel.Result must be answered on
                    // the platform thread. Codes sent to Dart: 1 network error, 2 nothing to sync,
                    // 3 success, 4 new data, 5 response failed, 6 token expired.
                    ScheduleSyncManager.getInstance()
                        .sync(object : ObserverIfaces.SyncListener {
                            override fun noSync() {
                                runOnUiThread {
                                    result.success(
                                        JsonUtil.getGson().toJson(
                                            SyncResult(
                                                2,
                                                null,
                                                null,
                                                null
                                            )
                                        )
                                    )
                                }
                            }

                            override fun netWorkError() {
                                runOnUiThread {
                                    result.success(
                                        JsonUtil.getGson().toJson(
                                            SyncResult(
                                                1,
                                                null,
                                                null,
                                                null
                                            )
                                        )
                                    )
                                }
                            }

                            // Success forwards the submitted local ids and a map from each new
                            // local id to its server id, so Dart can link its records.
                            override fun syncSuccess(
                                submitedLocalIds: MutableList<Int>,
                                addedServerIds: MutableMap<Int, Long>
                            ) {
                                runOnUiThread {
                                    result.success(
                                        JsonUtil.getGson().toJson(
                                            SyncResult(
                                                3,
                                                null,
                                                submitedLocalIds,
                                                addedServerIds
                                            )
                                        )
                                    )
                                }
                            }

                            // Only code 4 is reported; the added, updated and deleted lists are
                            // not forwarded, so Dart has to re-read the table to see them.
                            override fun newData(
                                addList: MutableList<Schedule>?,
                                updateList: MutableList<Schedule>?,
                                deleteList: MutableList<Schedule>?
                            ) {
                                runOnUiThread {
                                    result.success(
                                        JsonUtil.getGson().toJson(
                                            SyncResult(
                                                4,
                                                null,
                                                null,
                                                null
                                            )
                                        )
                                    )
                                }
                            }

                            override fun tokenExpired() {
                                runOnUiThread {
                                    result.success(
                                        JsonUtil.getGson().toJson(
                                            SyncResult(
                                                6,
                                                null,
                                                null,
                                                null
                                            )
                                        )
                                    )
                                }
                            }

                            // Code 5 is the only sync result that carries a value in the second
                            // field, the server's returnCode.
                            override fun responseFailed(returnCode: String?) {
                                runOnUiThread {
                                    result.success(
                                        JsonUtil.getGson().toJson(
                                            SyncResult(
                                                5,
                                                returnCode,
                                                null,
                                                null
                                            )
                                        )
                                    )
                                }
                            }

                        })
                }
                "thirdAuth" -> {
                    // Maps login outcomes to AuthResult codes: 1 success with user id and token, 2
                    // cancelled, 3 failed, 4 client app not installed.
                    val listener = object : MobSDKModel.AuthListener {
                        override fun onSuccess(userId: String, token: String) {
                            runOnUiThread {
                                result.success(
                                    JsonUtil.getGson()
                                        .toJson(AuthResult(1, userId, token))
                                )
                            }
                        }

                        override fun onCancel() {
                            runOnUiThread {
                                result.success(
                                    JsonUtil.getGson()
                                        .toJson(AuthResult(2, null, null))
                                )
                            }
                        }

                        override fun onFailed() {
                            runOnUiThread {
                                result.success(
                                    JsonUtil.getGson()
                                        .toJson(AuthResult(3, null, null))
                                )
                            }
                        }

                        override fun onNoClient() {
                            runOnUiThread {
                                result.success(
                                    JsonUtil.getGson()
                                        .toJson(AuthResult(4, null, null))
                                )
                            }
                        }

                    }
                    // The argument picks the platform. Any other value replies code 3 at once, the
                    // same code as onFailed, so Dart cannot tell an unknown platform from a failed
                    // login.
                    when (methodCall.arguments as String) {
                        "qq" -> {
                            MobSDKModel.doQQOauthVerify(this, listener)
                        }
                        "weibo" -> {
                            MobSDKModel.doWeiboOauthVerify(this, listener)
                        }
                        else -> {
                            result.success(
                                JsonUtil.getGson()
                                    .toJson(AuthResult(3, null, null))
                            )
                        }
                    }
                }
                "traceEvent" -> {
                    // Decodes an event id and key-value map from JSON and passes them to
                    // UmengModel.trackEvent.
                    val feventData = JsonUtil.getGson().fromJson(
                        methodCall.arguments as String,
                        UmengEvent::class.java
                    )
                    UmengModel.trackEvent(feventData.eventId, feventData.kv)
                    result.success(true)
                }
                "share" -> {
                    // Replies true as soon as the share call returns, without waiting for any
                    // share outcome.
                    MobSDKModel.share(this)
                    result.success(true)
                }
                "reportError" -> {
                    UmengModel.reportError(
                        methodCall.arguments as String
                    )
                    result.success(true)
                }
                "openAppMarketDetail" -> {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (err: Exception) {
                        ToastUtil.showToast(getString(R.string.no_app_market))
                        err.printStackTrace()
                    }
                    // Replies true whether or not a market app opened.
                    result.success(true)
                }
                "dictation" -> {
                    // Runtime permission checks exist only from API 23; below that, the permission
                    // is granted at install time and dictation starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            doDictation()
                        } else {
                            requestPermissions(
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                dictationPermissionReqCode
                            )
                        }
                    } else {
                        doDictation()
                    }
                    // Replies true once the dialog is shown or the permission is requested; the
                    // recognized text reaches Dart later as "dictationResult", not through this
                    // reply.
                    result.success(true)
                }
                "submitMobPolicyAgree" -> {
                    // Forwards the user's policy agreement to the Mob SDK and replies true.
                    MobSDKModel.submitPolicyAgree()
                    result.success(true)
                }
                "exit" -> {
                    // No reply is sent, because the app is killed.
                    AppModel.killApp()
                }
                else -> result.notImplemented()
            }
        }

}
