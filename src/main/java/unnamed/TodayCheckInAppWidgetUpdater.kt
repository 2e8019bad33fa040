/*
 * Refreshes every placed 2x2 today check-in home-screen widget. It reads login and VIP state and a
 * theme color. Only for logged-in VIP users does it fetch today's check-in list from the schedule
 * API and store it as JSON. It then builds one RemoteViews per widget id, showing either a login
 * hint, a VIP prompt or the list, and wires the click intents before pushing the views. Any
 * throwable along the way is reported instead of being rethrown.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import unnamed.AppHolder.app
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetcheckin.TodayCheckInAppWidget2x2
import com.teldelio.schedule.appwidgetcheckin.TodayCheckInListRemoteViewsService4x2
import com.teldelio.schedule.data.DayCheckInListItemAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has the shape of a suspend (CoroutineScope) -> Unit block, so it can be passed where such a
 * block is expected; shouldAddRefreshAnimation decides whether this pass swaps in the one-shot
 * animated refresh layout.
 */
class TodayCheckInAppWidgetUpdater(
    private val widget: TodayCheckInAppWidget2x2,
    private val context: Context,
    private val shouldAddRefreshAnimation: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Returning here when no instance is placed skips the theme lookup, the network call
            // and all view building.
            if (!widget.hasInstalledInstances(context)) {
                return
            }

            // Stays null unless the API succeeds with data; the VIP branch shows the no-data hint
            // for both null and empty.
            var list: List<DayCheckInListItemAppWidgetData>? = null
            // These are vars because an API error code below can turn either one off after the
            // local check said yes.
            var hasLogin = FlutterMethodChannelModel.canEnterMainPage()
            var isVip = FlutterMethodChannelModel.isVip()
            // 取色失败时回退到 R.color.primary
            val mainColorString: String? = try {
                // The theme lookup runs on the main dispatcher; any exception becomes null here,
                // but a non-null string that Color.parseColor cannot read throws to the outer
                // catch and aborts the whole update.
                withContext(Dispatchers.Main) {
                    fetchThemeColor()
                }
            } catch (e: Exception) {
                null
            }
            val mainColor = if (mainColorString != null) {
                Color.parseColor(mainColorString)
            } else {
                ContextCompat.getColor(context, R.color.primary)
            }

            // Logged-out or non-VIP users skip the request, and their branches never read list.
            if (hasLogin && isVip) {
                val resp = try {
                    // widget, begin, end, withTarget, targetId, includeFinished, includeChecked,
                    // limitNum
                    ScheduleApi.INSTANCE.listDayCheckIn("1", null, null, true, null, false, false, 50)
                } catch (e: Exception) {
                    // A failed request leaves every widget showing its previous views.
                    return
                }

                if (resp.success) {
                    // A null data field gives a null list, so nothing is cached and the no-data
                    // hint is shown.
                    list = resp.data?.map {
                        DayCheckInListItemAppWidgetData(
                            it.target?.name,
                            it.checkedInCount,
                            it.target?.checkInCount
                        )
                    }
                    list?.let {
                        AppCoroutineHolder.preferenceStore.putValue(
                            stringPreferencesKey("KEY_TODAY_CHECK_IN_APP_WIDGET_DATA_2x2_CACHE"),
                            GsonHolder.toJson(it)
                        )
                    }
                } else if (resp.errorCode == "ERR_NOT_LOGIN") {
                    // Downgrading here routes every widget to the login hint below, even though
                    // the local check passed.
                    hasLogin = false
                } else if (resp.errorCode == "ERR_NONE_VIP_LIMIT") {
                    isVip = false
                } else {
                    // Any other error code also leaves the widgets untouched.
                    return
                }
            }

            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
            appWidgetManager.getAppWidgetIds(
                ComponentName(context, TodayCheckInAppWidget2x2::class.java)
            )?.forEach { appWidgetId ->
                val r = RemoteViews(context.packageName, R.layout.appwidget_today_check_in_2x2)
                // The tint is applied before the state branches, so icon and title are colored in
                // all three states.
                r.setInt(R.id.icon, "setColorFilter", mainColor)
                r.setTextColor(R.id.title, mainColor)
                // The login state hides the list and the refresh button, so the hint is the only
                // content.
                if (!hasLogin) {
                    r.setViewVisibility(R.id.need_vip, GONE)
                    r.setViewVisibility(R.id.content, VISIBLE)
                    r.setViewVisibility(R.id.list, GONE)
                    r.setViewVisibility(R.id.refresh_container, GONE)
                    r.setViewVisibility(R.id.no_data_hint, VISIBLE)
                    r.setTextViewText(R.id.no_data_hint, ErrorTextProvider.loginHint())
                } else if (!isVip) {
                    // The VIP prompt covers the whole widget by hiding the content container.
                    r.setViewVisibility(R.id.need_vip, VISIBLE)
                    r.setViewVisibility(R.id.content, GONE)
                    r.setImageViewResource(
                        R.id.need_vip_bg,
                        R.drawable.today_check_in_appwidget_2x2_preview_image
                    )
                } else {
                    r.setViewVisibility(R.id.need_vip, GONE)
                    r.setViewVisibility(R.id.content, VISIBLE)
                    r.setViewVisibility(R.id.refresh_container, VISIBLE)
                    if (shouldAddRefreshAnimation) {
                        // Clearing first keeps repeated refreshes from stacking several animated
                        // children.
                        r.removeAllViews(R.id.refresh_container)
                        r.addView(
                            R.id.refresh_container,
                            RemoteViews(
                                context.packageName,
                                R.layout.layout_common_app_widget_refresh_with_anim_once
                            )
                        )
                    }
                    // The same key is written on every pass of the loop, and a null list is stored
                    // as empty.
                    AppWidgetDataCache.setDayCheckInListCache(
                        "KEY_TODAY_CHECK_IN_APP_WIDGET_DATA_2x2_CACHE",
                        list.orEmpty()
                    )
                    if (list.isNullOrEmpty()) {
                        r.setViewVisibility(R.id.no_data_hint, VISIBLE)
                        r.setViewVisibility(R.id.list, GONE)
                        r.setTextViewText(R.id.no_data_hint, app.getString(R.string.no_data))
                    } else {
                        r.setViewVisibility(R.id.no_data_hint, GONE)
                        r.setViewVisibility(R.id.list, VISIBLE)
                        val intent = Intent(context, TodayCheckInListRemoteViewsService4x2::class.java)
                        // Intents are matched by their data Uri and not by extras, so a per-widget
                        // key in the Uri keeps each widget's list adapter separate.
                        intent.data = Uri.fromParts(
                            "content",
                            AppWidgetDataCache.getListRemoteViewsServiceKey(appWidgetId.toString()),
                            null
                        )
                        r.setRemoteAdapter(R.id.list, intent)
                        // Without this call the list factory may keep showing rows it loaded
                        // earlier.
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)

                        val listItemClickIntent = context.packageManager
                            .getLaunchIntentForPackage(app.packageName)
                        listItemClickIntent?.putExtra("select_home_biz_module_check_in", true)
                        // The template shares request code 80000 and an identical intent with the
                        // container click. With FLAG_UPDATE_CURRENT both resolve to the same
                        // PendingIntent.
                        r.setPendingIntentTemplate(
                            R.id.list,
                            PendingIntent.getActivity(
                                context,
                                80000,
                                listItemClickIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    }
                }

                // The refresh tap sends an explicit broadcast to this widget's own provider class,
                // which can then run another update.
                r.setOnClickPendingIntent(R.id.refresh_container, PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent("check_in_app_widget_action_update_by_click").setPackage(app.packageName).setComponent(
                        ComponentName(context, widget::class.java)
                    ),
                    PendingIntent.FLAG_IMMUTABLE
                ))
                r.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(
                    context,
                    80000,
                    context.packageManager
                        .getLaunchIntentForPackage(app.packageName)
                        ?.also { it.putExtra("select_home_biz_module_check_in", true) },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ))
                // Request code 82000 is kept separate from 80000, so the purchase intent does not
                // replace the launch intent.
                r.setOnClickPendingIntent(R.id.need_vip, PendingIntent.getActivity(
                    context,
                    82000,
                    Intent(context, MainActivity::class.java).also { intent -> intent.putExtra("open_purchase_vip_page", true) },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ))
                // Each call replaces that widget's whole view, which is why every branch sets all
                // the visibilities it depends on.
                appWidgetManager.updateAppWidget(appWidgetId, r)
            }
        } catch (t: Throwable) {
            CrashReporter.reportWechatError(t, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }
}
