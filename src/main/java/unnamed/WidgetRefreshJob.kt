/*
 * Refreshes every placed instance of the given schedule widget and redraws it. When the user can
 * enter the main page and is VIP, it fetches tomorrow's or today's classes, depending on the
 * widget type, and caches them under the widget's day key. A not-logged-in or VIP-limit error
 * clears the matching flag. Each widget is then redrawn with both flags, and any throwable is
 * reported instead of reaching the caller.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4.BaseTodayClassSchedule4x4
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4.TomorrowClassSchedule4x4
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi

suspend fun refreshWidgets(
    context: Context,
    schedule: BaseTodayClassSchedule4x4<*>,
    forceUpdate: Boolean
) {
    try {
        // Returns quietly when there is no manager, no id array, or no placed widget of this
        // class.
        val manager = AppWidgetManager.getInstance(context) ?: return
        val widgetClass = schedule::class.java
        val widgetIds = manager.getAppWidgetIds(ComponentName(context, widgetClass)) ?: return
        if (widgetIds.isEmpty()) return

        // The timer starts before the animation and the request, so the elapsed time covers both.
        val startTime = System.currentTimeMillis()
        var canEnterMainPage: Boolean
        var canEnterVipPage: Boolean

        if (forceUpdate) {
            widgetIds.forEach { widgetId ->
                BaseTodayClassSchedule4x4.showRefreshAnimation(schedule, context, widgetId)
            }
        }

        // Both flags are read once here and can only be switched to false by the response below.
        canEnterMainPage = FlutterMethodChannelModel.canEnterMainPage()
        canEnterVipPage = FlutterMethodChannelModel.isVip()
        if (canEnterMainPage && canEnterVipPage) {
            // A failing request is reported and the widgets render with the cached classes
            val response = try {
                if (schedule is TomorrowClassSchedule4x4) {
                    ScheduleApi.INSTANCE.queryTomorrowClassesWidgetData("1")
                } else {
                    ScheduleApi.INSTANCE.queryTodayClassesWidgetData("1")
                }
            } catch (e: Exception) {
                CrashReporter.reportWechatError(e, "[\u5c0f\u7ec4\u4ef6\u5f02\u5e38]", FlutterMethodChannelModel, "n_app_widget")
                null
            }
            if (response != null && response.success) {
                // A successful response without data caches an empty list for that day.
                val data = response.data ?: emptyList()
                val key = schedule.getDayKey()
                AppWidgetDataCache.setDayClasses(key, data)
            } else if (response?.errorCode == "ERR_NOT_LOGIN") {
                canEnterMainPage = false
            } else {
                // Any other error code redraws the widgets from the cached classes.
                if (response?.errorCode == "ERR_NONE_VIP_LIMIT") {
                    canEnterVipPage = false
                }
            }
        }

        // The elapsed time is made absolute, so a clock moving backwards does not give a negative
        // value.
        val elapsed = Math.abs(System.currentTimeMillis() - startTime)
        // fullUpdate holds only for a forced refresh that finished within 300 ms; a forced refresh
        // whose request took 450 ms is drawn with fullUpdate false.
        widgetIds.forEach { widgetId ->
            val fullUpdate = forceUpdate && elapsed <= 300
            schedule.updateWidgetContent(schedule, context, widgetId, canEnterMainPage, canEnterVipPage, fullUpdate)
        }
    } catch (e: Throwable) {
        CrashReporter.reportWechatError(e, "[\u5c0f\u7ec4\u4ef6\u5f02\u5e38]", FlutterMethodChannelModel, "n_app_widget")
    }
}
