/*
 * Refreshes every placed 4x2 birthday widget. It reads two flags from FlutterMethodChannelModel,
 * loads a theme color and, when both flags are true, the birthday list from ScheduleApi. The list
 * is stored as JSON in the preference store and in AppWidgetDataCache. Each widget id then gets
 * fresh RemoteViews showing a login hint, the VIP panel or the list, whose rows come from
 * BirthdayListRemoteViewsService4x2. Any Throwable escaping run() stops the update and is passed
 * to CrashReporter.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetbirthday.birthday4x2.BirthdayAppWidget4x2
import com.teldelio.schedule.appwidgetbirthday.birthday4x2.BirthdayListRemoteViewsService4x2
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import com.teldelio.schedule.data.BirthdayListItemAppWidgetData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Usable directly as a suspend lambda over a CoroutineScope; refresh decides whether the one-shot
 * refresh animation is placed into the list view.
 */
class BirthdayAppWidget4x2Updater(
    private val widget: BirthdayAppWidget4x2,
    private val context: Context,
    private val refresh: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Serves both as the preference key for the JSON copy and as the AppWidgetDataCache key for
     * the list.
     */
    private val cacheKey = "birthday_app_widget_data_4x2_cache"

    suspend fun run() {
        try {
            // With no placed instances nothing is fetched, cached or drawn.
            if (!widget.hasInstalledInstances(context)) return

            var scope = FlutterMethodChannelModel.canEnterMainPage()
            var ci = FlutterMethodChannelModel.isVip()

            var result: List<BirthdayListItemAppWidgetData>? = null

            // Runs on Dispatchers.IO; any exception becomes null, so the accent below falls back
            // to R.color.primary.
            val themeColor = try {
                withContext(Dispatchers.IO) { fetchThemeColor() }
            } catch (e: Exception) {
                null
            }
            val accentColor = if (themeColor != null) Color.parseColor(themeColor)
            else ContextCompat.getColor(context, R.color.primary)

            // The list is requested only when both flags are true. ERR_NOT_LOGIN or
            // ERR_NONE_VIP_LIMIT clears the matching flag, so the loop shows the login hint or the
            // VIP panel. Any other error code or thrown exception returns before the cache or the
            // widgets are touched.
            if (scope && ci) {
                try {
                    val response = ScheduleApi.INSTANCE.getBirthdayListWidgetData("1", 50)
                    when {
                        response.success -> result = response.data
                        response.errorCode == "ERR_NOT_LOGIN" -> scope = false
                        response.errorCode == "ERR_NONE_VIP_LIMIT" -> ci = false
                        else -> return
                    }
                } catch (e: Exception) {
                    return
                }
            }

            // result is still null when the request was skipped or a flag was cleared, and that
            // null is serialized and stored too.
            val json = GsonHolder.toJson(result)
            AppCoroutineHolder.preferenceStore.putValue(stringPreferencesKey(cacheKey), json)

            val widgetName = android.content.ComponentName(
                context, BirthdayAppWidget4x2::class.java
            )
            // A null manager ends the run after the preference write.
            val appWidgetIds = AppWidgetManager.getInstance(context)?.getAppWidgetIds(widgetName) ?: return
            for (widgetId in appWidgetIds) {
                val views = RemoteViews(context.packageName, R.layout.appwidget_birthday_4x2)

                views.setInt(R.id.icon, "setColorFilter", accentColor)
                views.setTextColor(R.id.title, accentColor)

                // !scope is tested first, so when both flags are false the login hint is shown
                // rather than the VIP panel.
                when {
                    !scope -> {
                        views.setViewVisibility(R.id.need_vip, View.GONE)
                        views.setViewVisibility(R.id.content, View.VISIBLE)
                        views.setViewVisibility(R.id.list, View.GONE)
                        views.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                        views.setTextViewText(R.id.no_data_hint, ErrorTextProvider.loginHint())
                    }
                    !ci -> {
                        views.setViewVisibility(R.id.need_vip, View.VISIBLE)
                        views.setViewVisibility(R.id.content, View.GONE)
                        views.setImageViewResource(R.id.need_vip_bg,
                            R.drawable.birthday_app_widget_4x2_preview_image)
                    }
                    else -> {
                        views.setViewVisibility(R.id.need_vip, View.GONE)
                        views.setViewVisibility(R.id.content, View.VISIBLE)

                        // Clears the container before adding, so repeated refreshes do not stack
                        // animation views.
                        if (refresh) {
                            views.removeAllViews(R.id.refresh_container)
                            views.addView(R.id.refresh_container,
                                RemoteViews(context.packageName,
                                    R.layout.layout_common_app_widget_refresh_with_anim_once))
                        }

                        val dataList = result ?: emptyList()
                        // The same list is written under the same key on every pass of the loop.
                        AppWidgetDataCache.setBirthdayListCache(cacheKey, dataList)

                        if (dataList.isNotEmpty()) {
                            views.setViewVisibility(R.id.no_data_hint, View.GONE)
                            views.setViewVisibility(R.id.list, View.VISIBLE)

                            val serviceIntent = Intent(context, BirthdayListRemoteViewsService4x2::class.java)
                            // A data URI built from the widget id makes each service intent
                            // unequal under Intent.filterEquals, so the system binds a separate
                            // adapter for each widget.
                            serviceIntent.data = Uri.fromParts("content",
                                AppWidgetDataCache.getListRemoteViewsServiceKey(widgetId.toString()), null)
                            views.setRemoteAdapter(R.id.list, serviceIntent)

                            // Makes the list's factory reload its data for this widget.
                            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, R.id.list)

                            val pm = context.packageManager
                            val launchIntent = pm.getLaunchIntentForPackage(AppHolder.app.packageName)
                            launchIntent?.putExtra("select_home_biz_module_birthday", true)
                            // Request code 40000 and an equal launch intent resolve to the same
                            // PendingIntent as the container click below, and FLAG_UPDATE_CURRENT
                            // refreshes its extras.
                            val pendingIntent = PendingIntent.getActivity(context, 40000, launchIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                            views.setPendingIntentTemplate(R.id.list, pendingIntent)
                        } else {
                            views.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                            views.setViewVisibility(R.id.list, View.GONE)
                            views.setTextViewText(R.id.no_data_hint, AppHolder.app.getString(R.string.no_data))
                        }
                    }
                }

                // The explicit component sends the click broadcast to the widget's own class.
                val refreshIntent = Intent("birthday_app_widget_action_update_by_click").apply {
                    setPackage(AppHolder.app.packageName)
                    component = ComponentName(context, widget::class.java)
                }
                views.setOnClickPendingIntent(R.id.refresh_container,
                    PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE))

                val pm = context.packageManager
                val launchIntent = pm.getLaunchIntentForPackage(AppHolder.app.packageName)
                launchIntent?.putExtra("select_home_biz_module_birthday", true)
                val launchPending = PendingIntent.getActivity(context, 40000, launchIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                views.setOnClickPendingIntent(R.id.container, launchPending)

                // A separate request code, 42000, keeps this PendingIntent from being merged with
                // the launch one.
                val vipIntent = Intent(context, MainActivity::class.java)
                vipIntent.putExtra("open_purchase_vip_page", true)
                views.setOnClickPendingIntent(R.id.need_vip,
                    PendingIntent.getActivity(context, 42000, vipIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers errors from RemoteViews and from parsing the color.
            CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }
}
