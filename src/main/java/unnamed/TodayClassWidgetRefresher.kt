/*
 * Refreshes every placed instance of one 2x2 today or tomorrow class schedule widget. It finds the
 * widget ids for the schedule's provider class and can show a refresh animation on each. When the
 * user can enter the main page and is VIP, it fetches that day's classes and caches them. It then
 * redraws each widget with the login and VIP flags and a timing flag. Every failure is reported
 * and swallowed.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2.BaseTodayClassSchedule2x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2.TomorrowClassSchedule2x2
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi

import kotlin.math.abs

/**
 * 今日/明日课表 2x2 小组件刷新工具。
 *
 * 该方法负责拉取课表数据、更新缓存并逐个更新所有对应的小组件。
 */
suspend fun refreshTodayClassWidgets(
    context: Context,
    schedule: BaseTodayClassSchedule2x2<*>,
    showAnimation: Boolean,
) {
    try {
        // ② 获取小组件管理器与已添加的小组件 ID
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        // The component is built from the runtime class of schedule, so the today and tomorrow
        // variants each get only their own widget ids.
        val componentName = ComponentName(context, schedule.javaClass)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName) ?: return
        // With no placed widgets it returns before any animation or network call.
        if (appWidgetIds.isEmpty()) return

        val loadStartTime = System.currentTimeMillis()

        // ③ 显示刷新动画
        if (showAnimation) {
            appWidgetIds.forEach { widgetId ->
                BaseTodayClassSchedule2x2.showRefreshAnimation(schedule, context, widgetId)
            }
        }

        // ④ 检查登录态和 VIP 状态
        var canEnterMainPage: Boolean = FlutterMethodChannelModel.canEnterMainPage()
        var isVip: Boolean = FlutterMethodChannelModel.isVip()

        // When either flag is false no request is made, and the widgets are still redrawn below
        // with those flags.
        if (canEnterMainPage && isVip) {
            // ⑤ 调用对应的 API 获取今日/明日课表数据
            val response = try {
                if(schedule is TomorrowClassSchedule2x2){
                    ScheduleApi.INSTANCE.queryTomorrowClassesWidgetData("1")
                }else{
                    ScheduleApi.INSTANCE.queryTodayClassesWidgetData("1")
                }
            } catch (e: Exception) {
                // A failed request is reported and every widget is redrawn from the cached data.
                CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
                null
            }
            if (response != null && response.success) {
                // A successful response with null data stores an empty list, overwriting any
                // earlier cached entries.
                val dayClasses = response.data
                    ?: emptyList()
                // 缓存数据
                AppWidgetDataCache.setDayClasses(schedule.getDayClassesCacheKey(), dayClasses)
            } else {
                val errorCode = response?.errorCode
                // Login and VIP errors redraw the widgets with the matching flag cleared; any other
                // error code redraws them from the cached data.
                if (errorCode == "ERR_NOT_LOGIN") {
                    canEnterMainPage = false
                } else if (errorCode == "ERR_NONE_VIP_LIMIT") {
                    isVip = false
                }
            }
        }
        // abs keeps the duration non-negative if the wall clock moves backwards during the
        // request.
        val loadDurationAbs = abs(System.currentTimeMillis() - loadStartTime)

        // ⑥ 逐个小组件更新
        appWidgetIds.forEach { appWidgetId ->
            val shouldBarrier = showAnimation && loadDurationAbs <= 300L
            BaseTodayClassSchedule2x2.updateWidget(schedule, context, appWidgetId, canEnterMainPage, isVip, shouldBarrier)
        }
    } catch (e: Throwable) {
        CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
    }
}
