/*
 * Wraps calls from native Android code into named requests to the Flutter side through
 * FlutterModel, turning results into typed Kotlin values. Calls declared `suspend` await a reply
 * through invokeMethodSuspend and cast it. Calls that are not `suspend` go through invokeMethod
 * and return nothing. List and object replies arrive as JSON strings and are parsed with
 * GsonHolder's Gson. A missing or unparsable reply becomes null, or an empty list for the list
 * queries, after the error is logged. Outgoing arguments are either a single raw value or a map
 * whose keys must match what the Flutter handler reads.
 */
package com.teldelio.schedule.flutter

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.teldelio.schedule.data.LunarAndHoliday
import com.teldelio.schedule.data.Memo
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.data.Todo4QuadrantAppWidgetData
import unnamed.DarkModeSetting
import unnamed.GsonHolder
import unnamed.Logger2

@Keep
object FlutterMethodChannelModel {

    /**
     * A null reply becomes false; any non-null reply is cast as a Boolean.
     */
    suspend fun canEnterMainPage() = (FlutterModel.invokeMethodSuspend("canEnterMainPage") as Boolean?) ?: false

    /**
     * Returns null when the Flutter side replies with nothing.
     */
    suspend fun getPrivacyPolicy() = FlutterModel.invokeMethodSuspend("getPrivacyPolicy") as String?

    suspend fun getUserServiceAgreement() = FlutterModel.invokeMethodSuspend("getUserServiceAgreement") as String?

    suspend fun getThemeColor() = FlutterModel.invokeMethodSuspend("getThemeColor") as? String ?: ""

    /**
     * A null reply is treated as 0, and the matching DarkModeSetting is chosen by its value field.
     * For example, null selects the entry whose value is 0; a number with no matching entry makes
     * `!!` throw.
     */
    suspend fun getDarkModeSetting() =
        (FlutterModel.invokeMethodSuspend("getDarkModeSetting") as Int?).let { mode ->
            DarkModeSetting.values().find { it.value == (mode ?: 0) }!!
        }

    /**
     * Sends the time range as epoch-millisecond fields and expects one JSON object back. A null
     * reply is replaced by "", which Gson parses to null.
     */
    suspend fun getLunarAndHoliday(fromTimeMills: Long, endTimeMills: Long) =
        (FlutterModel.invokeMethodSuspend("getLunarAndHoliday", mapOf(
            "fromTimeMills" to fromTimeMills,
            "endTimeMills" to endTimeMills
        )) as String? ?: "").let {
            try {
                // Parses the whole reply into a single LunarAndHoliday object.
                GsonHolder.gson.fromJson(it, LunarAndHoliday::class.java)
            } catch (e: Throwable) {
                // Any parse failure is logged and turned into a null result instead of being
                // thrown to the caller.
                Logger2.error("", "", e)
                null
            }
        }

    /**
     * Sends the whole list as one JSON string under "schedules" and suspends until the reply
     * arrives, but the reply is thrown away.
     */
    suspend fun migrateOldData(list: List<Schedule>) {
        FlutterModel.invokeMethodSuspend<Any?>("migrateOldData", mapOf(
            "schedules" to GsonHolder.toJson(list)
        ))
    }

    /**
     * 通知Push的RegistrationId
     */
    fun setPushRid(pushRid: String) {
        // Sends the id as a bare string argument rather than a map and does not wait for a reply.
        FlutterModel.invokeMethod("setPushRid", pushRid)
    }

    /**
     * 查找事项列表，includeDone: 是否包含已办
     */
    suspend fun querySchedulesByTimeRange(
        fromTime: Long,
        endTime: Long,
        showDone: Boolean,
        includeDone: Boolean = false
    ) =
        ((FlutterModel.invokeMethodSuspend<Any?>(
            "querySchedulesByTimeRange",
            mapOf(
                "fromTime" to fromTime,
                "endTime" to endTime,
                "onlyCurrFolder" to true,
                "showDone" to showDone,
            )
        ) as String? ?: "").let {
            // A null or empty reply parses to null, and the `?: listOf()` below turns it into an
            // empty list.
            try {
                // An anonymous TypeToken subclass keeps the List<Schedule> element type, so Gson
                // builds Schedule objects rather than generic maps.
                GsonHolder.gson.fromJson<List<Schedule>>(it,
                    object : TypeToken<List<Schedule>>() {}.type)
            } catch (e: Throwable) {
                // A malformed reply is logged and gives an empty list, so callers never see a
                // parse exception.
                Logger2.error("", "", e)
                null
            }
        } ?: listOf()).let { schList ->
            if (includeDone || showDone) {
                // includeDone is never sent to Flutter and only acts here. If either flag is true,
                // the list is returned as received.
                schList
            } else {
                // With showDone=false and includeDone=false, items whose isRealDone is true are
                // dropped. For example, 5 items with 2 really done leave 3.
                schList.filter { !it.isRealDone }
            }
        }

    /**
     * 查找待办事项列表
     */
    suspend fun queryTodoList(count: Int, onlyCurrFolder: Boolean = true) =
        (FlutterModel.invokeMethodSuspend<Any?>("queryTodoList", mapOf(
            "count" to count,
            "onlyCurrFolder" to onlyCurrFolder
        )) as String? ?: "").let {
            // Uses the same parsing as the time-range query, but onlyCurrFolder comes from the
            // caller and no local done-filter is applied.
            try {
                GsonHolder.gson.fromJson<List<Schedule>>(
                    it,
                    object : TypeToken<List<Schedule>>() {}.type
                )
            } catch (e: Throwable) {
                // Failure gives an empty list, the same as an empty reply.
                Logger2.error("", "", e)
                null
            }
        } ?: listOf()

    /**
     * 查找过期事项
     */
    suspend fun queryExpiredSchedules(count: Int) =
        (FlutterModel.invokeMethodSuspend<Any?>("queryExpiredSchedules", mapOf(
            "count" to count,
            "onlyCurrFolder" to true
        )) as String? ?: "").let {
            // onlyCurrFolder is fixed to true here, unlike queryTodoList, where the caller chooses
            // it.
            try {
                GsonHolder.gson.fromJson<List<Schedule>>(
                    it,
                    object : TypeToken<List<Schedule>>() {}.type
                )
            } catch (e: Throwable) {
                // A parse error is logged and the caller gets an empty list.
                Logger2.error("", "", e)
                null
            }
        } ?: listOf()

    /**
     * 查询四象限待办事项 widget依赖的数据
     */
    suspend fun queryTodo4Quadrant() =
        (FlutterModel.invokeMethodSuspend(
            "queryTodo4Quadrant"
        ) as String? ?: "").let {
            // The reply is one JSON object describing the widget's data rather than a list.
            try {
                GsonHolder.gson.fromJson(
                    it,
                    Todo4QuadrantAppWidgetData::class.java
                )
            } catch (e: Throwable) {
                // Unlike the list queries, failure here gives null, so widget code must handle a
                // missing result.
                Logger2.error("", "", e)
                null
            }
        }

    /**
     * 查询备忘录(不包含内容)
     */
    suspend fun queryMemosExceptContent(count: Int, folderUuid: String?, sortByTimeType: Int) =
        (FlutterModel.invokeMethodSuspend("queryMemosExceptContent", mapOf(
            "count" to count,
            "folderUuid" to folderUuid,
            "sortByTimeType" to sortByTimeType,
            "onlyCurrFolder" to false
        )) as String? ?: "").let {
            // onlyCurrFolder is always false here, and folderUuid may be null; both are sent in
            // the map as they stand.
            try {
                GsonHolder.gson.fromJson<List<Memo>>(
                    it,
                    object : TypeToken<List<Memo>>() {}.type
                )
            } catch (e: Throwable) {
                // A bad reply gives an empty memo list after logging.
                Logger2.error("", "", e)
                null
            }
        } ?: listOf()

    /**
     * scheduleViewTypeIdx stays in the map even when null, so the Flutter side always receives the
     * key.
     */
    fun selectHomeBizModule(bizModuleKey: String, isTodo: Boolean = false, scheduleViewTypeIdx: Int? = null) {
        FlutterModel.invokeMethod("selectHomeBizModule", mapOf(
            "bizModuleKey" to bizModuleKey,
            "isTodo" to isTodo,
            "scheduleViewTypeIdx" to scheduleViewTypeIdx
        ))
    }

    /**
     * 切换事项完成状态
     */
    suspend fun toggleScheduleDone(schedule: Schedule, isAllSerialDay: Boolean = false) {
        // The schedule goes over as a JSON string. The call suspends until Flutter replies but
        // returns nothing.
        FlutterModel.invokeMethodSuspend<Any?>("toggleScheduleDone", mapOf(
            "schedule" to GsonHolder.toJson(schedule),
            "isAllSerialDay" to isAllSerialDay
        ))
    }

    /**
     * AppWidget打开”备忘录排序方式选择面页“
     */
    fun openMemoSortByTypeSelectorPageForAppwidget(appWidgetId: Int, currMemoSortByType: Int) {
        // Passes the widget id so the chosen sort type can be applied back to that widget.
        FlutterModel.invokeMethod("openMemoSortByTypeSelectorPageForAppwidget", mapOf(
            "appWidgetId" to appWidgetId,
            "currMemoSortByType" to currMemoSortByType
        ))
    }

    /**
     * AppWidget打开”备忘录文件夹选择面页“
     */
    fun openMemoFolderSelectorPageForAppwidget(appWidgetId: Int, currFolderUuid: String?) {
        // currFolderUuid is sent even when null, under its own key.
        FlutterModel.invokeMethod("openMemoFolderSelectorPageForAppwidget", mapOf(
            "appWidgetId" to appWidgetId,
            "currFolderUuid" to currFolderUuid
        ))
    }

    /**
     * Request without arguments and without waiting for a reply.
     */
    fun openAddAccountBookBillPage() {
        FlutterModel.invokeMethod("openAddAccountBookBillPage")
    }

    /**
     * The message string is wrapped in a map under "message".
     */
    fun onNotificationMessageClicked(message: String) {
        FlutterModel.invokeMethod("onNotificationMessageClicked", mapOf("message" to message))
    }

    /**
     * Null is read as false.
     */
    suspend fun isVip() = (FlutterModel.invokeMethodSuspend("isVip") as Boolean?) ?: false

    /**
     * Null when the Flutter side returns no id.
     */
    suspend fun getUserId() = FlutterModel.invokeMethodSuspend("getUserId") as String?

    /**
     * 该区域不支持使用本应用
     */
    suspend fun isZoneNotSupport() = (FlutterModel.invokeMethodSuspend("isZoneNotSupport") as Boolean?) ?: false

    /**
     * Fire-and-forget request without arguments.
     */
    fun openVipPurchasePage() {
        FlutterModel.invokeMethod("openVipPurchasePage")
    }

    /**
     * Fire-and-forget request without arguments.
     */
    fun openAppWidgetListPage() {
        FlutterModel.invokeMethod("openAppWidgetListPage")
    }

    /**
     * Sends code and msg under fixed keys without waiting for a reply.
     */
    fun wechatReportGeneral(code: String, msg: String) {
        FlutterModel.invokeMethod("wechatReportGeneral", mapOf(
            "code" to code,
            "msg" to msg
        ))
    }

    /**
     * Same argument shape as wechatReportGeneral, but under a different method name.
     */
    fun wechatReportAdmin(code: String, msg: String) {
        FlutterModel.invokeMethod("wechatReportAdmin", mapOf(
            "code" to code,
            "msg" to msg
        ))
    }

    /**
     * The flag defaults to false, and the key is sent either way.
     */
    fun finishSplashAd(openVipPurchasePage: Boolean = false) {
        FlutterModel.invokeMethod("finishSplashAd", mapOf(
            "openVipPurchasePage" to openVipPurchasePage
        ))
    }

    /**
     * Null text or a null image list is still sent under its key rather than left out.
     */
    fun openAddSchedulePage(isTodo: Boolean = false, initText: String? = null, initImagePathList: List<String>? = null) {
        FlutterModel.invokeMethod("openAddSchedulePage", mapOf(
            "isTodo" to isTodo,
            "initText" to initText,
            "initImagePathList" to initImagePathList
        ))
    }

    /**
     * folderUuid may be null and is passed as is.
     */
    fun openAddMemoPage(folderUuid: String?) {
        FlutterModel.invokeMethod("openAddMemoPage", mapOf("folderUuid" to folderUuid))
    }

    /**
     * Sends the memo's localId together with its folder.
     */
    fun openMemoDetailPage(localId: Int, folderUuid: String?) {
        FlutterModel.invokeMethod("openMemoDetailPage", mapOf(
            "localId" to localId,
            "folderUuid" to folderUuid
        ))
    }

    /**
     * Triggers the request and returns at once, so completion is not observable here.
     */
    fun syncSchedule() {
        FlutterModel.invokeMethod("syncSchedule")
    }

    /**
     * Like syncSchedule, it returns before any result is known.
     */
    fun syncMemo() {
        FlutterModel.invokeMethod("syncMemo")
    }

    /**
     * Unlike the other reads, there is no default: a null reply makes the non-null `as Int` cast
     * throw.
     */
    suspend fun getWeekBegin() = FlutterModel.invokeMethodSuspend("getWeekBegin") as Int

    /**
     * Null is read as false.
     */
    suspend fun isShowLunar() = (FlutterModel.invokeMethodSuspend("isShowLunar") as Boolean?) ?: false

    /**
     * 月视图展示完成
     */
    suspend fun isScheduleMonthViewShowDone() =
        (FlutterModel.invokeMethodSuspend("isScheduleMonthViewShowDone") as Boolean?) ?: false

    /**
     * The Kotlin name differs from the method name sent, "dictationResult", and the text goes as a
     * bare string.
     */
    fun onDictationResult(speechContent: String) {
        FlutterModel.invokeMethod("dictationResult", speechContent)
    }

    /**
     * Both fields may be null and are sent under their keys anyway.
     */
    fun receiveSysShare(shareText: String? = null, shareImagePathList: List<String>? = null) {
        FlutterModel.invokeMethod("receiveSysShare", mapOf(
            "shareText" to shareText,
            "shareImagePathList" to shareImagePathList
        ))
    }

    /**
     * The text is sent under "content".
     */
    fun showToast(content: String) {
        FlutterModel.invokeMethod("showToast", mapOf("content" to content))
    }

    /**
     * Null is read as false.
     */
    suspend fun checkAuditFlag() = (FlutterModel.invokeMethodSuspend("checkAuditFlag") as Boolean?) ?: false

    /**
     * Suspends until the dialog reports back; a null reply becomes 0. All five options are sent,
     * including nulls.
     */
    suspend fun showCommonDialog(
        isCancelable: Boolean = true,
        titleText: String? = null,
        contentText: String? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
    ) = FlutterModel.invokeMethodSuspend("showCommonDialog", mapOf(
        "isCancelable" to isCancelable,
        "titleText" to titleText,
        "contentText" to contentText,
        "positiveButtonText" to positiveButtonText,
        "negativeButtonText" to negativeButtonText,
    )) as Int? ?: 0

    /**
     * Parameter names differ from the keys the Flutter side reads: bookId goes as "folderId" and
     * bookName as "folderTitle".
     */
    fun openFolderAcceptInvitationPage(
        bizModule: String,
        bookId: String,
        bookName: String,
        inviterId: String,
        inviterName: String,
        expiration: String,
        expirationDesc: String,
        verifyCode: String
    ) {
        // All eight values are non-null strings, and each is passed through unchanged.
        FlutterModel.invokeMethod("openFolderAcceptInvitationPage", mapOf(
            "bizModule" to bizModule,
            "folderId" to bookId,
            "folderTitle" to bookName,
            "inviterId" to inviterId,
            "inviterName" to inviterName,
            "expiration" to expiration,
            "expirationDesc" to expirationDesc,
            "verifyCode" to verifyCode,
        ))
    }
}
