/*
 * Refreshes every placed instance of one 4x2 class-schedule widget class. It can first show a
 * refresh animation on each instance, then fetches today's or tomorrow's classes when the user is
 * logged in and VIP, and stores a successful result in AppWidgetDataCache under the widget's day
 * key. Last, it redraws every instance with the login and VIP flags, which a server error code can
 * turn off, and with whether the whole refresh took at most 300 ms. Any failure is reported to
 * CrashReporter and ends the refresh without reaching the caller.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2.BaseTodayClassSchedule4x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2.TomorrowClassSchedule4x2
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.math.abs

suspend fun refreshTodayClassWidgets4x2(
    context: Context,
    widget: BaseTodayClassSchedule4x2<*>,
    updateUi: Boolean
) {
    try {
        // 获取当前 App 小组件 ID
        val widgetManager = AppWidgetManager.getInstance(context) ?: return
        // A null from the manager is handled like an empty list: the refresh ends with nothing
        // drawn.
        val widgetIds = widgetManager.getAppWidgetIds(
                ComponentName(context, widget.javaClass)
        )
            ?: return

        // No placed widgets of this class means nothing to fetch or redraw.
        if (widgetIds.isEmpty()) return

        // Taken before the animation and the fetch, so loadingTime covers both.
        val startTimes = System.currentTimeMillis()

        if (updateUi) {
            // 显示刷新动画
            for (widgetId in widgetIds) {
                BaseTodayClassSchedule4x2.showRefreshAnimation(widget, context, widgetId)
            }
        }

        // These are vars because an error code from the server below can clear either flag for
        // this refresh only; this function never writes them back.
        var isLoggedIn = FlutterMethodChannelModel.canEnterMainPage()
        var isVip = FlutterMethodChannelModel.isVip()

        // 获取数据
        if (isLoggedIn && isVip) {
            val response = try {
                // The widget's class picks the request: TomorrowClassSchedule4x2 fetches
                // tomorrow's data, and every other subclass fetches today's.
                if (widget is TomorrowClassSchedule4x2) {
                    ScheduleApi.INSTANCE.queryTomorrowClassesWidgetData("1")
                } else {
                    ScheduleApi.INSTANCE.queryTodayClassesWidgetData("1")
                }
            } catch (e: Exception) {
                // 请求失败时用缓存内容替换刷新动画
                CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
                // A null response matches none of the branches below, so both flags stay as read
                // and the cache keeps its earlier contents for the redraw.
                null
            }

            if (response != null && response.success) {
                // A successful reply with no data caches an empty list, which replaces any classes
                // cached earlier for that day key.
                val data = response.data ?: emptyList()

                AppWidgetDataCache.setDayClasses(widget.getDayKey(), data)
            } else if (response?.errorCode == "ERR_NOT_LOGIN") {
                isLoggedIn = false
            } else if (response?.errorCode == "ERR_NONE_VIP_LIMIT") {
                isVip = false
            }
        }

        // abs keeps the duration non-negative if the wall clock moves backwards.
        val loadingTime = abs(System.currentTimeMillis() - startTimes)
        for (widgetId in widgetIds) {
            // True only for a UI refresh done within 300 ms: 250 ms gives true, 400 ms gives
            // false.
            val isFastLoading = updateUi && loadingTime <= 300
            widget.updateWidgetContent(
                widget,
                context,
                widgetId,
                isLoggedIn,
                isVip,
                isFastLoading
            )
        }
    } catch (e: Throwable) {
        // Catching Throwable rather than Exception also reports errors thrown by the UI update, so
        // nothing escapes to the caller.
        CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
    }
}
