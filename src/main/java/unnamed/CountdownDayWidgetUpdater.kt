/*
 * Rebuilds every installed 2x2 countdown-day widget from the current login, VIP and theme state.
 * The updater first checks that an instance exists, reads the login and VIP flags, and resolves a
 * tint colour. Only when both flags hold does it ask the schedule API for widget data, and the
 * API's error codes can turn those flags off. The resulting list is serialized and cached under a
 * preference key, then each widget id gets a new RemoteViews showing one of three states: a login
 * hint, a VIP prompt, or the first countdown item. Any thrown error ends the run and goes to the
 * crash reporter.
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
import com.teldelio.schedule.appwidgetcountdownday.countdownday2x2.CountdownDayAppWidget2x2
import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the suspend function type that takes a CoroutineScope, so an instance can be handed
 * to a coroutine builder as its block; showRefresh decides whether the one-shot refresh animation
 * view is inserted.
 */
class CountdownDayWidgetUpdater(
    private val widget: CountdownDayAppWidget2x2,
    private val context: Context,
    private val showRefresh: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no placed instance the whole run is skipped: no flags are read, no network call
            // is made and the cache is not written.
            if (widget.hasInstalledInstances(context)) {
                // Declared as var because an API error code below can turn either flag off after
                // the fact.
                var isLogin = FlutterMethodChannelModel.canEnterMainPage()
                var isVip = FlutterMethodChannelModel.isVip()
                // A failed theme color lookup falls back to the default color
                val theme_color = try {
                    withContext(Dispatchers.IO) {
                        fetchThemeColor()
                    }
                } catch (e: Exception) {
                    null
                }
                // A non-null string that Color.parseColor rejects throws here, which the outer
                // catch reports, so no widget is updated on that run.
                val color = if (theme_color != null) {
                    Color.parseColor(theme_color)
                } else {
                    ContextCompat.getColor(context, R.color.primary)
                }
                var data: List<CountdownDayListItemAppWidgetData>? = null
                // Data is requested only for a logged-in VIP user; in every other case data stays
                // null and the cache below receives the serialized null list.
                if (isLogin && isVip) {
                    val result = try {
                        ScheduleApi.INSTANCE.getCountdownDaysWidgetData("1", 1)
                    } catch (e: Exception) {
                        // A failed request leaves both the cache and the widgets untouched, so the
                        // last rendered state stays on screen.
                        return
                    }
                    if (result.success) {
                        data = result.data
                    } else {
                        // Known codes switch rendering to the login or VIP branch instead of
                        // aborting; for example ERR_NONE_VIP_LIMIT sets isVip to false, data stays
                        // null, and every instance shows the need_vip overlay. Any other code
                        // returns before caching or rendering.
                        when (result.errorCode) {
                            "ERR_NOT_LOGIN" -> {
                                isLogin = false
                            }

                            "ERR_NONE_VIP_LIMIT" -> {
                                isVip = false
                            }

                            else -> return
                        }
                    }
                }
                val widgetData: String?
                var currentData = GsonHolder.toJson(data)
                // An empty serialization becomes null and is then written as an empty string, so
                // the cache never stores null.
                if (currentData.isNotEmpty()) {
                    widgetData = currentData
                } else {
                    widgetData = null
                }
                val cacheKey = stringPreferencesKey("countdown_day_app_widget_data_2x2_cache")
                // The cache is written before any RemoteViews is built, so it is updated even if
                // rendering later throws.
                AppCoroutineHolder.preferenceStore.putValueWithRetry(
                    cacheKey,
                    widgetData ?: ""
                )
                val appWidgetManager = AppWidgetManager.getInstance(context)
                if (appWidgetManager != null) {
                    val appWidgetIds =
                        appWidgetManager.getAppWidgetIds(
                            ComponentName(
                                context,
                                CountdownDayAppWidget2x2::class.java
                            )
                        )
                    if (appWidgetIds != null) {
                        // Every instance gets its own fresh RemoteViews built from the same
                        // inputs, so all 2x2 instances show identical content.
                        for (id in appWidgetIds) {
                            val remoteViews = RemoteViews(
                                context.packageName,
                                R.layout.appwidget_countdown_day_2x2
                            )
                            // The theme colour tints the icon and title in all three states.
                            remoteViews.setInt(R.id.icon, "setColorFilter", color)
                            remoteViews.setTextColor(R.id.title, color)
                            // Login is checked before VIP, so a user who is both logged out and
                            // not VIP sees the login hint, not the purchase prompt.
                            if (!isLogin) {
                                remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                                remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.content_has_data, View.GONE)
                                remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                                remoteViews.setTextViewText(
                                    R.id.no_data_hint,
                                    ErrorTextProvider.loginHint()
                                )
                            } else if (!isVip) {
                                // The VIP prompt hides the content area completely and shows the
                                // preview image as its background.
                                remoteViews.setViewVisibility(R.id.need_vip, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.content, View.GONE)
                                remoteViews.setImageViewResource(
                                    R.id.need_vip_bg,
                                    R.drawable.countdown_day_app_widget_2x2_preview_image
                                )
                            } else {
                                remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                                remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                                //刷新
                                if (showRefresh) {
                                    // Clearing the container first keeps repeated updates from
                                    // stacking several refresh views inside it; this happens only
                                    // in the logged-in VIP branch.
                                    remoteViews.removeAllViews(R.id.refresh_container)
                                    remoteViews.addView(
                                        R.id.refresh_container,
                                        RemoteViews(
                                            context.packageName,
                                            R.layout.layout_common_app_widget_refresh_with_anim_once
                                        )
                                    )
                                }
                                // Only the first item of the list is shown; any further items are
                                // ignored.
                                if (data != null && data.isNotEmpty()) {
                                    remoteViews.setViewVisibility(R.id.no_data_hint, View.GONE)
                                    remoteViews.setViewVisibility(R.id.content_has_data, View.VISIBLE)
                                    data.first().let { selectedItem ->
                                        remoteViews.setTextViewText(R.id.name, selectedItem.name ?: "")
                                        remoteViews.setTextViewText(
                                            R.id.days_second_line,
                                            selectedItem.daysSecondLine ?: ""
                                        )
                                        remoteViews.setTextViewText(
                                            R.id.days,
                                            selectedItem.days ?: ""
                                        )
                                        // A passed item draws its day count and suffix in the
                                        // secondary text colour. Because isPassed is compared with
                                        // true, a null value is treated as not passed and uses the
                                        // primary colour.
                                        remoteViews.setTextColor(
                                            R.id.days, ContextCompat.getColor(
                                                AppHolder.app,
                                                if (selectedItem.isPassed == true) R.color.secondary_text else R.color.primary
                                            )
                                        )
                                        remoteViews.setTextViewText(
                                            R.id.days_suffix,
                                            selectedItem.daysSuffix ?: ""
                                        )
                                        remoteViews.setTextColor(
                                            R.id.days_suffix, ContextCompat.getColor(
                                                AppHolder.app,
                                                if (selectedItem.isPassed == true) R.color.secondary_text else R.color.primary
                                            )
                                        )
                                        remoteViews.setTextViewText(
                                            R.id.date,
                                            selectedItem.date ?: ""
                                        )
                                    }
                                } else {
                                    // A null list and an empty list both end here with the no_data
                                    // string.
                                    remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.content_has_data, View.GONE)
                                    remoteViews.setTextViewText(
                                        R.id.no_data_hint,
                                        AppHolder.app.getString(R.string.no_data)
                                    )
                                }
                            }

                            //刷新-点击
                            val updateClickIntent = Intent("countdown_day_app_widget_action_update_by_click")
                            // Package and component are both set, making the broadcast explicit to
                            // the runtime class of the widget passed in rather than to any
                            // receiver of the action.
                            updateClickIntent.`package` = AppHolder.app.packageName
                            updateClickIntent.component =
                                ComponentName(context, widget::class.java)
                            // The refresh click is attached on every branch, even when no refresh
                            // view was added to the container.
                            remoteViews.setOnClickPendingIntent(
                                R.id.refresh_container,
                                PendingIntent.getBroadcast(
                                    context,
                                    0, // 请求码
                                    updateClickIntent,
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                            )

                            //点击文字-跳转到倒数日
                            val launchIntent =
                                context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)
                                    ?.apply {
                                        // This extra is what makes the launched app open on the
                                        // countdown-day module rather than its default page.
                                        putExtra(
                                            "select_home_biz_module_countdown_day",
                                            true
                                        )
                                    }
                            // Extras do not count when PendingIntents are matched, so the two
                            // activity intents need different request codes (100000 and 102000).
                            // The 4x2 widget holds the same two PendingIntents, so they are updated
                            // in place, never cancelled.
                            remoteViews.setOnClickPendingIntent(
                                R.id.container,
                                PendingIntent.getActivity(
                                    context,
                                    100000,
                                    launchIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            )

                            //跳转到订阅页
                            val openPurchasePageIntent =
                                Intent(context, MainActivity::class.java).apply {
                                    // The purchase intent targets MainActivity directly, and the
                                    // extra flag tells it to open the VIP purchase page.
                                    putExtra("open_purchase_vip_page", true)
                                }
                            remoteViews.setOnClickPendingIntent(
                                R.id.need_vip,
                                PendingIntent.getActivity(
                                    context,
                                    102000,
                                    openPurchasePageIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                            // updateAppWidget replaces the whole previous layout of this instance
                            // with the views built above.
                            AppWidgetManager.getInstance(context)
                                .updateAppWidget(id, remoteViews)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Any Throwable, including one from colour parsing or view building, is reported here
            // instead of being rethrown, so the coroutine completes normally.
            CrashReporter.reportWechatError(t, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }
}
