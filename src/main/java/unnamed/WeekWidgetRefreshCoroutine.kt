/*
 * Refreshes every placed instance of the receiver widget class. When forced, it first shows a
 * refreshing state. When the user can enter the main page and is a VIP, it fetches this week's
 * data and caches it. Error codes that report a lost login or VIP status clear the matching flag.
 * All widgets are then redrawn with the flags, and any throwable is reported instead of
 * propagated.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4.BaseWeekClassSchedule4x4
import com.teldelio.schedule.data.WeekClasses
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.math.abs

/**
 * 刷新周课表小组件
 */
suspend fun BaseWeekClassSchedule4x4<*>.weekWidgetRefreshCoroutine(appContext: Context, forceUpdate: Boolean) {
    try {
        val appWidgetIds =
            AppWidgetManager.getInstance(appContext)
                ?.getAppWidgetIds(ComponentName(appContext, this::class.java)) ?: return
        if (appWidgetIds.isEmpty()) return
        val startTime = System.currentTimeMillis()
        if (forceUpdate) appWidgetIds.forEach { showRefreshing(appContext, it) }
        var loginOK = FlutterMethodChannelModel.canEnterMainPage()
        var vipOK = FlutterMethodChannelModel.isVip()
        if (loginOK && vipOK) {
            //查询最新数据
            val response = try {
                ScheduleApi.INSTANCE.queryCurrWeekClassesWidgetData("1")
            } catch (e: Exception) {
                // A failed request falls through to redraw the widgets from the cached data.
                null
            }
            // A null response from a failed request ends up in the else branch, where both flags
            // stay as they were.
            if (response != null && response.success) {
                // The cast assumes a successful response carries WeekClasses.
                val classes = response.data as WeekClasses
                //缓存最新数据
                AppWidgetDataCache.setWeekClasses("week_class_schedule_4x4_cache", classes)
            } else when (response?.errorCode) {
                "ERR_NOT_LOGIN" -> loginOK = false
                "ERR_NONE_VIP_LIMIT" -> vipOK = false
                else -> {}
            }
        }
        //系统处理完成,可以更新视图了
        val timeCost = abs(System.currentTimeMillis() - startTime)
        appWidgetIds.forEach {
            // The last flag is true only for a forced refresh that finished within 300 ms; for
            // example, a forced refresh taking 450 ms passes false.
            updateWidgetViews(appContext, it, loginOK, vipOK, forceUpdate && timeCost <= 300L)
        }
    } catch (e: Throwable) {
        CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
    }
}
