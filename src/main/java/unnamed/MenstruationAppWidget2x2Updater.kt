/*
 * Rebuilds every placed 2x2 menstruation home-screen widget. It first checks that an instance
 * exists, reads two flags from FlutterMethodChannelModel, resolves a theme color on the IO
 * dispatcher and, only when both flags are true, fetches widget data from ScheduleApi. The fetched
 * data, or null, is stored as JSON in the preference store before any view is built. Each widget
 * ID then gets new RemoteViews in one of three states (login hint, VIP prompt, or data/no-data
 * content), plus click actions for refresh, opening the app and buying VIP; any throwable is
 * reported instead of propagating.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import unnamed.AppHolder.app
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetmenstruation.MenstruationAppWidget2x2
import com.teldelio.schedule.data.MenstruationAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a suspending function type that takes a CoroutineScope, so an instance can be run as
 * a coroutine body; the scope argument is ignored and isRefreshing only decides whether the
 * refresh animation layout is inserted.
 */
class MenstruationAppWidget2x2Updater(
    private val widget: MenstruationAppWidget2x2,
    private val context: Context,
    private val isRefreshing: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = doUpdate()

    suspend fun doUpdate() {
        try {
            // With no placed instance, the method returns before any network call, cache write or
            // view update.
            val hasInstalledAppWidget = widget.hasInstalledInstances(context)
            if (!hasInstalledAppWidget) return
            // Both flags are var because specific API error codes below can turn them off for this
            // update.
            var canEnterMainPage = FlutterMethodChannelModel.canEnterMainPage()
            var isVip = FlutterMethodChannelModel.isVip()
            // Any Exception while fetching the color yields null, which falls back to
            // R.color.primary; a malformed non-null string instead makes Color.parseColor throw,
            // which reaches the outer catch and aborts the whole update.
            val colorString = try {
                withContext(Dispatchers.IO) { fetchThemeColor() }
            } catch (e: Exception) {
                null
            }
            val bgColor = if (colorString != null) {
                Color.parseColor(colorString)
            } else {
                ContextCompat.getColor(context, R.color.primary)
            }

            var cacheData: MenstruationAppWidgetData? = null

            // When either flag is false, no request is made and cacheData stays null, so null is
            // what gets serialized and cached.
            if (canEnterMainPage && isVip) {
                val schedule = try {
                    ScheduleApi.INSTANCE.getMenstruationWidgetData("1")
                } catch (e: Exception) {
                    // A failed request returns without writing the cache or touching the views, so
                    // widgets keep whatever they showed before.
                    return
                }
                if (schedule.success) {
                    cacheData = schedule.data
                } else {
                    // Only these two codes downgrade the display, to the login hint or the VIP
                    // prompt respectively; any other error code returns early, like a network
                    // failure.
                    if (schedule.errorCode == "ERR_NOT_LOGIN") {
                        canEnterMainPage = false
                    } else if (schedule.errorCode == "ERR_NONE_VIP_LIMIT") {
                        isVip = false
                    } else {
                        return
                    }
                }
            }

            // The cache is written before rendering, including in the downgraded cases, where the
            // value passed in is null.
            val json = GsonHolder.toJson(cacheData)
            val cacheKey = "KEY_MENSTRUATION_APP_WIDGET_DATA_2x2_CACHE"
            AppCoroutineHolder.preferenceStore.putValueWithRetry(stringPreferencesKey(cacheKey), json)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager?.getAppWidgetIds(
                ComponentName(context, MenstruationAppWidget2x2::class.java)
            ) ?: return
            for (appWidgetId in appWidgetIds) {
                val layoutId = R.layout.appwidget_menstruation_2x2
                val remoteViews = RemoteViews(context.packageName, layoutId)
                remoteViews.setInt(R.id.icon, "setColorFilter", bgColor)
                remoteViews.setTextColor(R.id.title, bgColor)
                // removeAllViews runs before addView so that repeated refreshing updates replace
                // the animated child instead of stacking copies of it.
                if (isRefreshing) {
                    remoteViews.removeAllViews(R.id.refresh_container)
                    remoteViews.addView(
                        R.id.refresh_container,
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_common_app_widget_refresh_with_anim_once
                        )
                    )
                }
                val widgetData = cacheData
                // Login is checked before VIP, so a logged-out user who also lacks VIP sees the
                // login hint, not the purchase prompt.
                if (!canEnterMainPage) {
                    remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                    remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.content_has_data, View.GONE)
                    remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                    remoteViews.setTextViewText(
                        R.id.no_data_hint,
                        ErrorTextProvider.loginHint()
                    )
                } else if (!isVip) {
                    remoteViews.setViewVisibility(R.id.need_vip, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.content, View.GONE)
                    remoteViews.setImageViewResource(
                        R.id.need_vip_bg,
                        R.drawable.menstruation_appwidget_2x2_preview_image
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                    remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                    // noData is compared with true, so a null noData counts as having data and the
                    // five text fields are shown.
                    if (widgetData == null || widgetData.noData == true) {
                        remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.content_has_data, View.GONE)
                        remoteViews.setTextViewText(
                            R.id.no_data_hint,
                            app.getString(R.string.no_data)
                        )
                    } else {
                        remoteViews.setViewVisibility(R.id.no_data_hint, View.GONE)
                        remoteViews.setViewVisibility(R.id.content_has_data, View.VISIBLE)
                        remoteViews.setTextViewText(R.id.top_line, widgetData.topLine)
                        remoteViews.setTextViewText(R.id.days, widgetData.days)
                        remoteViews.setTextViewText(R.id.days_suffix, widgetData.daysSuffix)
                        remoteViews.setTextViewText(R.id.bottom_line1, widgetData.bottomLine1)
                        remoteViews.setTextViewText(R.id.bottom_line2, widgetData.bottomLine2)
                    }
                }
                // 设置刷新的点击事件
                val refreshIntent = Intent("menstruation_app_widget_action_update_by_click").apply {
                    setPackage(app.packageName)
                    component = ComponentName(context, widget::class.java)
                }
                // Request code 0 with an identical intent yields the same broadcast PendingIntent
                // for every widget ID; without FLAG_UPDATE_CURRENT an existing one is reused as
                // is.
                val refreshPendingIntent = PendingIntent.getBroadcast(
                    context, 0, refreshIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(R.id.refresh_container, refreshPendingIntent)
                // 设置主体部分点击事件
                val packageManager: PackageManager = context.packageManager
                // The launcher intent for the app's own package carries the boolean extra; if the
                // package has no launch intent, the value is null.
                val launchIntent = packageManager.getLaunchIntentForPackage(app.packageName)?.apply {
                    putExtra("select_home_biz_module_menstruation", true)
                }
                // Request codes 70000 here and 72000 below keep the two activity PendingIntents
                // distinct, and FLAG_UPDATE_CURRENT refreshes their extras if a matching one
                // already exists.
                val launchPendingIntent = PendingIntent.getActivity(
                    context,
                    70000,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(R.id.container, launchPendingIntent)

                // 设置需要vip的点击事件
                val vipIntent = Intent(context, MainActivity::class.java).apply {
                    putExtra("open_purchase_vip_page", true)
                }
                val vipPendingIntent = PendingIntent.getActivity(
                    context,
                    72000,
                    vipIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(R.id.need_vip, vipPendingIntent)

                // Each call pushes a complete RemoteViews for this ID, replacing the widget's
                // previous layout.
                AppWidgetManager.getInstance(context).updateAppWidget(
                    appWidgetId,
                    remoteViews
                )
            }
        } catch (t: Throwable) {
            // Every failure inside the update, including color parsing and view building, is
            // reported with this tag and swallowed, so the caller never sees an exception.
            CrashReporter.reportWechatError(t, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }
}
