/*
 * Refreshes every installed 2x2 birthday home-screen widget in one suspend pass. It returns at
 * once when no instance is installed, then reads the login and VIP flags and resolves an accent
 * color. For users who are both logged in and VIP, it fetches the birthday list from the schedule
 * API, whose error codes can downgrade either flag. The result is cached in the preference store,
 * and then one RemoteViews per widget id is built in one of three states (login hint, birthday
 * content or VIP upsell), each with click handlers for refresh, opening the app and opening the
 * purchase page. Any throwable is sent to the crash reporter instead of propagating.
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
import unnamed.AppHolder.app
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetbirthday.birthday2x2.BirthdayAppWidget2x2
import com.teldelio.schedule.data.BirthdayListItemAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.ApiResponse
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs as a suspend lambda over a CoroutineScope; when only is true, each VIP widget's refresh
 * container is refilled with a refresh layout that animates once.
 */
class BirthdayAppWidgetUpdater(
    private val widget: BirthdayAppWidget2x2,
    private val context: Context,
    private val only: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!widget.hasInstalledInstances(context)) {
                return
            }
            // Both flags are var because the API's error codes below can switch either one off for
            // this pass.
            var canEnterMainPage = FlutterMethodChannelModel.canEnterMainPage()
            var isVip = FlutterMethodChannelModel.isVip()
            // The theme color is read on the main dispatcher; any exception there yields null, so
            // the accent falls back to R.color.primary.
            val bgColor = try {
                withContext(Dispatchers.Main) {
                    fetchThemeColor()
                }
            } catch (e: Exception) {
                null
            }
            // A bgColor string that Color.parseColor cannot parse throws outside the inner try, so
            // the outer catch ends the whole pass.
            val alternateColor = if (bgColor != null) {
                Color.parseColor(bgColor)
            } else {
                ContextCompat.getColor(context, R.color.primary)
            }
            var list: List<BirthdayListItemAppWidgetData>? = null
            // The network call runs only when both flags are true; otherwise list stays null and
            // is cached as such.
            if (canEnterMainPage && isVip) {
                val data: ApiResponse<List<BirthdayListItemAppWidgetData>> = try {
                    ScheduleApi.INSTANCE.getBirthdayListWidgetData("1", 1)
                } catch (e: Exception) {
                    // A failed request returns before anything is cached or drawn, so the widgets
                    // keep whatever views they already had.
                    return
                }
                // ERR_NOT_LOGIN leads to the login-hint state and ERR_NONE_VIP_LIMIT to the upsell
                // state, with list left null; any other error code aborts like a network failure.
                if (data.success) {
                    list = data.data
                } else if (data.errorCode == "ERR_NOT_LOGIN") {
                    canEnterMainPage = false
                } else if (data.errorCode == "ERR_NONE_VIP_LIMIT") {
                    isVip = false
                } else {
                    return
                }
            }
            // Cache the fetched list (or null) for the widget
            val json = GsonHolder.toJson(list)
            val key = stringPreferencesKey("birthday_app_widget_data_2x2_cache")
            // The cache always reflects this pass, so a null list is written when the user is
            // logged out, not VIP, or got one of the two handled errors.
            AppCoroutineHolder.preferenceStore.putValueWithRetry(key, json)
            val views = AppWidgetManager.getInstance(context)
            if (views != null) {
                val component = ComponentName(context, BirthdayAppWidget2x2::class.java)
                val appWidgetIds = views.getAppWidgetIds(component)
                if (appWidgetIds != null) {
                    // Each id gets a RemoteViews built from scratch, so every branch below sets
                    // the visibility of need_vip, content and the hint views itself.
                    for (id in appWidgetIds) {
                        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_birthday_2x2)
                        remoteViews.setInt(R.id.icon, "setColorFilter", alternateColor)
                        remoteViews.setTextColor(R.id.title, alternateColor)
                        // Login is checked before VIP, so a logged-out user sees the login hint
                        // even when isVip is still true.
                        if (!canEnterMainPage) {
                            remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                            remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content_has_data, View.GONE)
                            remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                            remoteViews.setTextViewText(
                                R.id.no_data_hint,
                                ErrorTextProvider.loginHint())
                        } else if (isVip) {
                            remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                            remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                            if (only) {
                                // Clearing the container first keeps repeated updates from
                                // stacking refresh layouts inside it.
                                remoteViews.removeAllViews(R.id.refresh_container)
                                val refreshViews = RemoteViews(
                                    context.packageName,
                                    R.layout.layout_common_app_widget_refresh_with_anim_once
                                )
                                remoteViews.addView(R.id.refresh_container, refreshViews)
                            }
                            // Only the first list item is displayed; a null or empty list shows
                            // the no-data string instead.
                            if (list != null && list.isNotEmpty()) {
                                remoteViews.setViewVisibility(R.id.no_data_hint, View.GONE)
                                remoteViews.setViewVisibility(R.id.content_has_data, View.VISIBLE)
                                val item = list.first()
                                remoteViews.setTextViewText(R.id.name, item.name ?: "")
                                remoteViews.setTextViewText(R.id.days, item.days ?: "")
                                remoteViews.setTextViewText(R.id.days_suffix, item.daysSuffix ?: "")
                                remoteViews.setTextViewText(R.id.days_second_line, item.daysSecondLine ?: "")
                                val s = item.daysSecondLine
                                // A null or empty second line is hidden rather than shown blank.
                                if (s == null || s.length <= 0) {
                                    remoteViews.setViewVisibility(R.id.days_second_line, View.GONE)
                                } else {
                                    remoteViews.setViewVisibility(R.id.days_second_line, View.VISIBLE)
                                }
                                remoteViews.setTextViewText(R.id.date, item.date ?: "")
                            } else {
                                remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.content_has_data, View.GONE)
                                remoteViews.setTextViewText(R.id.no_data_hint, app.getString(R.string.no_data))
                            }
                        } else {
                            remoteViews.setViewVisibility(R.id.need_vip, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.content, View.GONE)
                            remoteViews.setImageViewResource(
                                R.id.need_vip_bg,
                                R.drawable.birthday_app_widget_2x2_preview_image
                            )
                        }
                        val intent1 = Intent("birthday_app_widget_action_update_by_click")
                        intent1.setPackage(app.packageName)
                        intent1.setComponent(ComponentName(context, widget::class.java))
                        // The explicit package and component route the tap back to the widget
                        // class's receiver; the intent carries no widget id, so every instance
                        // sends the same broadcast under request code 0.
                        val pending1 = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE)
                        remoteViews.setOnClickPendingIntent(R.id.refresh_container, pending1)
                        val launchIntent =
                            context.packageManager.getLaunchIntentForPackage(app.packageName)?.apply {
                                putExtra("select_home_biz_module_birthday", true)
                            }
                        // The two activity PendingIntents use different request codes (40000 and
                        // 42000), so FLAG_UPDATE_CURRENT on one cannot overwrite the other's
                        // extras even if both intents resolve to the same activity.
                        remoteViews.setOnClickPendingIntent(
                            R.id.container,
                            PendingIntent.getActivity(
                                context,
                                40000,
                                launchIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        val purchaseIntent = Intent(context, MainActivity::class.java).apply {
                            putExtra("open_purchase_vip_page", true)
                        }
                        val purchasePending =
                            PendingIntent.getActivity(
                                context,
                                42000,
                                purchaseIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        remoteViews.setOnClickPendingIntent(R.id.need_vip, purchasePending)
                        AppWidgetManager.getInstance(context).updateAppWidget(id, remoteViews)
                    }
                }
            }
        } catch (e: Throwable) {
            // Throwables are reported and swallowed, so the calling coroutine never sees a failure
            // from this pass.
            CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }
}
