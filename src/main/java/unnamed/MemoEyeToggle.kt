/*
 * Flips a per-widget "eye closed" flag for memo 2x2 widgets and redraws them. toggle finds the
 * widget ids bound to the given widget class and keeps the ones named in idFilter, or all of them
 * when it is null. For each, it inverts the cached flag stored under a key built from that id. It
 * then redraws the widget in eye-toggle mode without reloading its data. Any failure is reported
 * instead of thrown.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetmemo.BaseMemoAppWidget2x2
import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class MemoEyeToggle(private val context: Context, private val widget: BaseMemoAppWidget2x2<*>, private val idFilter: String?) {
    suspend fun toggle() {
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, widget.javaClass)) ?: return
            if (appWidgetIds.isEmpty()) return
            for (appWidgetId in appWidgetIds) {
                val flt = idFilter
                // idFilter is split on runs of non-digits, so "12,34" yields "12" and "34"; an id
                // matches only as an exact decimal string.
                if (flt == null || flt.split(Regex("\\D+")).contains(appWidgetId.toString())) {
                    val key = "memos_2x2_eye_close_$appWidgetId"
                    val next = !AppWidgetDataCache.getCloseEyes(key)
                    AppWidgetDataCache.setCloseEyes(key, next)
                    BaseMemoAppWidget2x2.Companion.updateWidgetViews(
                        widget = widget,
                        context = context,
                        appWidgetId = appWidgetId,
                        forEyeToggle = true,
                        requestReload = false
                    )
                }
            }
        } catch (th: Throwable) {
            // Catching Throwable keeps a failure in one widget update from escaping the coroutine.
            CrashReporter.reportException(th, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }
}
