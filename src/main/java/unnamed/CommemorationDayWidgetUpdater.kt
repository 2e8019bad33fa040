/*
 * Refreshes every installed 2x2 commemoration-day widget. The class hands its launch to the
 * top-level suspend function of the same name. That function reads the login and VIP flags and the
 * theme color from the Flutter side, and fetches the item list only when both flags hold. It
 * stores the result as JSON in preferences, then builds one RemoteViews per widget id, showing a
 * login hint, a VIP prompt, an empty hint or the first item, and attaches the click intents. Any
 * throwable is sent to the crash reporter instead of propagating.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday2x2.CommemorationDayAppWidget2x2
import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The 2x2 provider's refresh as the coroutine body it launches.
 */
class CommemorationDayWidgetUpdater(
    private val widget: CommemorationDayAppWidget2x2,
    private val context: Context,
    private val loading: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the top-level function with the stored widget, context and loading flag; the
     * scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = CommemorationDayWidgetUpdater(widget, context, loading)
}

/**
 * 刷新
 */
suspend fun CommemorationDayWidgetUpdater(widget: CommemorationDayAppWidget2x2, context: Context, loading: Boolean) {
    try {
        // With no installed instance the refresh stops before any Flutter call, network request or
        // cache write.
        if (!widget.hasInstalledInstances(context)) return

        // Both flags are vars because the API error codes below can downgrade them to false.
        var canPageMain = FlutterMethodChannelModel.canEnterMainPage()
        var isVip = FlutterMethodChannelModel.isVip()

        // Theme color comes from the Flutter side; an empty value or a failure falls back to the default color
        val themeColor = try {
            // The color is read on the Main dispatcher; an empty string or an exception both yield
            // null.
            withContext(Dispatchers.Main) {
                FlutterMethodChannelModel.getThemeColor().takeIf { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            null
        }
        val themePrimaryColor = if (themeColor != null) {
            // A string that parseColor rejects throws here, which the outer catch reports, so no
            // widget is updated.
            Color.parseColor(themeColor)
        } else {
            ContextCompat.getColor(context, R.color.primary)
        }

        // Stays null unless both flags hold and the request succeeds.
        var data: List<CommemorationDayListItemAppWidgetData>? = null

        if (canPageMain && isVip) {
            try {
                val result = ScheduleApi.INSTANCE.getCommemorationDaysWidgetData("1", 1)
                if (result.success) {
                    data = result.data
                } else if (result.errorCode == "ERR_NOT_LOGIN") {
                    canPageMain = false
                } else if (result.errorCode == "ERR_NONE_VIP_LIMIT") {
                    isVip = false
                } else {
                    // Any other error code ends the refresh without writing the cache or touching
                    // the widgets, so they keep their last rendered state.
                    return
                }
            } catch (e: Exception) {
                // A failed request ends the refresh the same way.
                return
            }
        }

        // Reached with data still null after a login or VIP error code, or when the flags skipped
        // the request, so that outcome is stored as well.
        val gson = GsonHolder.toJson(data)
        AppCoroutineHolder.preferenceStore.putValueWithRetry(
            stringPreferencesKey("commemoration_day_app_widget_data_2x2_cache"),
            gson
        )

        val manager = AppWidgetManager.getInstance(context) ?: return
        manager.getAppWidgetIds(ComponentName(context, CommemorationDayAppWidget2x2::class.java))?.forEach { widgetId ->
            val commonRemoteViews = RemoteViews(context.packageName, R.layout.appwidget_commemoration_day_2x2).also { remote ->
                remote.setInt(R.id.icon, "setColorFilter", themePrimaryColor)
                remote.setTextColor(R.id.title, themePrimaryColor)

                // The login state is checked before VIP. return@also leaves only this builder
                // block, so the click intents below are still attached.
                if (!canPageMain) {
                    remote.setViewVisibility(R.id.need_vip, View.GONE)
                    remote.setViewVisibility(R.id.content, View.VISIBLE)
                    remote.setViewVisibility(R.id.content_has_data, View.GONE)
                    remote.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                    remote.setTextViewText(R.id.no_data_hint, ErrorTextProvider.loginHint())
                    return@also
                }

                if (!isVip) {
                    remote.setViewVisibility(R.id.need_vip, View.VISIBLE)
                    remote.setViewVisibility(R.id.content, View.GONE)

                    remote.setImageViewResource(R.id.need_vip_bg, R.drawable.commemoration_day_app_widget_2x2_preview_image)

                    return@also
                }

                remote.setViewVisibility(R.id.need_vip, View.GONE)
                remote.setViewVisibility(R.id.content, View.VISIBLE)

                // When loading is true, the refresh container's children are replaced with the
                // one-shot refresh animation layout.
                if (loading) {
                    remote.removeAllViews(R.id.refresh_container)
                    remote.addView(
                        R.id.refresh_container,
                        RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim_once)
                    )
                }

                if (data == null || data.isEmpty()) {
                    remote.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                    remote.setViewVisibility(R.id.content_has_data, View.GONE)
                    remote.setTextViewText(R.id.no_data_hint, AppHolder.app.getString(R.string.no_data))
                    return@also
                }

                remote.setViewVisibility(R.id.no_data_hint, View.GONE)
                remote.setViewVisibility(R.id.content_has_data, View.VISIBLE)

                // Only the first item is shown; a list of three renders just its first entry.
                val single = data.first()

                remote.setTextViewText(R.id.name, single.name.orEmpty())

                remote.setTextViewText(R.id.days_second_line, single.daysSecondLine.orEmpty())

                remote.setTextViewText(R.id.days, single.days.orEmpty())
                // A null isPassed counts as not passed, so the text gets the primary color.
                remote.setTextColor(
                    R.id.days,
                    ContextCompat.getColor(AppHolder.app, if (single.isPassed == true) R.color.secondary_text else R.color.primary)
                )

                remote.setTextViewText(R.id.days_suffix, single.daysSuffix.orEmpty())
                remote.setTextColor(
                    R.id.days_suffix,
                    ContextCompat.getColor(AppHolder.app, if (single.isPassed == true) R.color.secondary_text else R.color.primary)
                )

                remote.setTextViewText(R.id.date, single.date.orEmpty())
            }

            // The package and explicit component make the broadcast go to the widget's own
            // provider class.
            val updateIntent = Intent("commemoration_day_app_widget_action_update_by_click")
            updateIntent.setPackage(AppHolder.app.packageName)
            updateIntent.component = ComponentName(context, widget::class.java)
            // Uses request code 0 with FLAG_IMMUTABLE alone, so a matching existing PendingIntent
            // is reused as is.
            commonRemoteViews.setOnClickPendingIntent(
                R.id.refresh_container,
                PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE)
            )

            // This may be null; the safe call then skips adding the extra.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)
            launchIntent?.putExtra("select_home_biz_module_commemoration_day", true)
            // Request codes 50000 and 52000 keep the two activity PendingIntents distinct, so
            // FLAG_UPDATE_CURRENT on one does not replace the other's extras.
            commonRemoteViews.setOnClickPendingIntent(
                R.id.container,
                PendingIntent.getActivity(
                    context,
                    50000,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            val purchaseIntent = Intent(context, MainActivity::class.java)
            purchaseIntent.putExtra("open_purchase_vip_page", true)
            commonRemoteViews.setOnClickPendingIntent(
                R.id.need_vip,
                PendingIntent.getActivity(
                    context,
                    52000,
                    purchaseIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Each widget id receives its own freshly built RemoteViews.
            manager.updateAppWidget(widgetId, commonRemoteViews)
        }
    } catch (e: Throwable) {
        // Catching Throwable also covers errors from the RemoteViews calls and the cache write.
        CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
    }
}
