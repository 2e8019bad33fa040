/*
 * Redraws every installed 2x2 weight-record home-screen widget. It picks a theme colour, then gets
 * the widget data in one of two ways: a broadcast-triggered run reads the cached JSON, and any
 * other run may fetch fresh data from the server and always rewrites that cache. Two flags,
 * canEnterMainPage and isVip, start from FlutterMethodChannelModel and can be lowered by server
 * error codes. They then choose one of four layouts for each widget: login hint, data, no-data, or
 * a VIP upsell overlay. Click intents are attached in every case, and any throwable ends the run
 * and goes to the crash reporter.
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
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.reflect.TypeToken
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetweightrecord.WeightRecordAppWidget2x2
import com.teldelio.schedule.data.WeightRecordAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The provider's refresh as the coroutine body it launches.
 */
class WeightRecordAppWidgetUpdater(
    private val widget: WeightRecordAppWidget2x2,
    private val context: Context,
    private val fromBroadcast: Boolean,
    private val tryRefreshData: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the work to the update extension with the stored arguments; the coroutine scope passed
     * in goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = widget.update(context, fromBroadcast, tryRefreshData)
}

suspend fun WeightRecordAppWidget2x2.update(
    context: Context,
    fromBroadcast: Boolean,
    tryRefreshData: Boolean
) {
    try {
        // The run stops early, before any network or storage work, when no instance of this widget
        // is placed.
        if (hasInstalledInstances(context) == false) {
            return
        }
        var canEnterMainPage = FlutterMethodChannelModel.canEnterMainPage()
        var isVip = FlutterMethodChannelModel.isVip()
        // The theme colour lookup runs on the IO dispatcher, and any exception is swallowed so the
        // widget falls back to the default colour.
        val themeColorStr = try {
            withContext(Dispatchers.IO) {
                fetchThemeColor()
            }
        } catch (e: Exception) {
            null
        }
        // Color.parseColor throws on a string it cannot parse; that reaches the outer catch, and
        // then no widget is redrawn on this run.
        val themeColor = themeColorStr?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context, R.color.primary)
        var data: WeightRecordAppWidgetData? = null
        // A broadcast run never calls the server, so a tap on the eye toggle or a similar action
        // redraws only from the last cached response.
        if (fromBroadcast) {
            val cacheJson = AppCoroutineHolder.preferenceStore.observeString(
                "weight_record_app_widget_data_cache"
            ).first()
            // A missing cache leaves data null, which later shows the no-data layout to VIP users.
            if (cacheJson != null) {
                data = try {
                    // A class with no type parameters is read through a plain class lookup;
                    // otherwise a TypeToken keeps the generic type for Gson.
                    if (WeightRecordAppWidgetData::class.java.typeParameters.isEmpty()) {
                        GsonHolder.gson.fromJson(cacheJson, WeightRecordAppWidgetData::class.java)
                    } else {
                        GsonHolder.gson.fromJson<WeightRecordAppWidgetData>(
                            cacheJson,
                            object : TypeToken<WeightRecordAppWidgetData>() {}.type
                        )
                    }
                } catch (e: Throwable) {
                    Logger2.error("", "", e)
                    null
                }
            }
        } else {
            // The fetch only happens when both flags are true; otherwise data stays null and the
            // layouts for login or VIP take over.
            if (canEnterMainPage && isVip) {
                try {
                    val response = ScheduleApi.INSTANCE.getWeightRecordWidgetData("1")
                    if (response.success) {
                        data = response.data
                    } else {
                        val code = response.errorCode
                        // These two error codes do not end the run; they lower a flag so the
                        // matching layout is drawn, for example the login hint when ERR_NOT_LOGIN
                        // arrives.
                        if (code == "ERR_NOT_LOGIN") {
                            canEnterMainPage = false
                        } else if (code == "ERR_NONE_VIP_LIMIT") {
                            isVip = false
                        } else {
                            // Any other server error, or a thrown exception, returns before the
                            // cache write, so the cache and the widgets both keep their previous
                            // state.
                            return
                        }
                    }
                } catch (e: Exception) {
                    return
                }
            }
            // This write runs on every non-broadcast run that gets here, including null data.
            val cacheKey: Preferences.Key<String> =
                stringPreferencesKey("weight_record_app_widget_data_cache")
            AppCoroutineHolder.preferenceStore.putValue(
                cacheKey,
                GsonHolder.toJson(data)
            )
        }

        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        val ids = appWidgetManager.getAppWidgetIds(
            ComponentName(context, WeightRecordAppWidget2x2::class.java)
        ) ?: return
        // Each widget id gets its own freshly built RemoteViews, so nothing set for one id carries
        // over to the next.
        for (id in ids) {
            val remote = RemoteViews(context.packageName, R.layout.appwidget_weight_record_2x2)
            // The one-shot refresh animation is only inserted on a non-broadcast run that asked to
            // refresh, so cached redraws do not animate.
            if (!fromBroadcast && tryRefreshData) {
                remote.removeAllViews(R.id.refresh_container)
                remote.addView(
                    R.id.refresh_container,
                    RemoteViews(
                        context.packageName,
                        R.layout.layout_common_app_widget_refresh_with_anim_once
                    )
                )
            }
            // The icon is tinted by calling setColorFilter through RemoteViews, and the title text
            // takes the same colour.
            remote.setInt(R.id.icon, "setColorFilter", themeColor)
            remote.setTextColor(R.id.title, themeColor)

            // The login check comes before the VIP check, so a user who is not logged in sees
            // dashes and the login hint even when isVip is still true.
            if (canEnterMainPage == false) {
                remote.setViewVisibility(R.id.need_vip, View.GONE)
                remote.setViewVisibility(R.id.content, View.VISIBLE)
                remote.setViewVisibility(R.id.eyes, View.GONE)
                remote.setViewVisibility(R.id.refresh_container, View.GONE)
                remote.setViewVisibility(R.id.go_to_record, View.GONE)
                remote.setTextViewText(R.id.folder_name, "--")
                val latestWeightDesc =
                    AppHolder.app.getString(R.string.latest_weight) + ": " + "--"
                remote.setTextViewText(R.id.latest_weight_desc, latestWeightDesc)
                val targetWeightDesc =
                    AppHolder.app.getString(R.string.target_weight) + ": " + "--"
                remote.setTextViewText(R.id.target_weight_desc, targetWeightDesc)
                remote.setTextViewText(
                    R.id.today_recorded,
                    ErrorTextProvider.loginHint()
                )
            } else if (isVip) {
                if (data != null) {
                    remote.setViewVisibility(R.id.need_vip, View.GONE)
                    remote.setViewVisibility(R.id.content, View.VISIBLE)
                    remote.setViewVisibility(R.id.eyes, View.VISIBLE)
                    remote.setViewVisibility(R.id.refresh_container, View.VISIBLE)
                    // The record shortcut shows only when today's record is not true and canEdit
                    // is exactly true; for example, a null hasTodayRecord with canEdit true shows
                    // it, while a null canEdit hides it.
                    remote.setViewVisibility(
                        R.id.go_to_record,
                        if (data.hasTodayRecord == true || data.canEdit != true) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    )
                    // Whether the user has chosen to hide the weight values
                    val eyesClosed = AppCoroutineHolder.preferenceStore.getBooleanFlow(
                        "weight_record_app_widget_eye_close"
                    ).first()
                    remote.setImageViewResource(
                        R.id.icon_eyes,
                        if (eyesClosed) {
                            R.drawable.ic_close_eyes
                        } else {
                            R.drawable.ic_open_eyes
                        }
                    )
                    remote.setTextViewText(R.id.folder_name, data.folderTitle.orEmpty())
                    // When eyes are closed, the value is masked with asterisks; otherwise a null
                    // description falls back to "--", because the elvis belongs to the else
                    // branch.
                    val latest = AppHolder.getString(R.string.latest_weight) + ": " +
                            (if (eyesClosed) "******" else data.latestWeightDesc ?: "--")
                    remote.setTextViewText(R.id.latest_weight_desc, latest)
                    val target = AppHolder.getString(R.string.target_weight) + ": " +
                            (if (eyesClosed) "******" else data.targetWeightDesc ?: "--")
                    remote.setTextViewText(R.id.target_weight_desc, target)
                    remote.setTextViewText(
                        R.id.today_recorded,
                        AppHolder.getString(
                            if (data.hasTodayRecord == true) {
                                R.string.has_record_today
                            } else {
                                R.string.has_not_record_today
                            }
                        )
                    )
                } else {
                    // VIP users without data keep the refresh control visible so they can retry,
                    // while the eye toggle and record shortcut are hidden.
                    remote.setViewVisibility(R.id.need_vip, View.GONE)
                    remote.setViewVisibility(R.id.content, View.VISIBLE)
                    remote.setViewVisibility(R.id.eyes, View.GONE)
                    remote.setViewVisibility(R.id.refresh_container, View.VISIBLE)
                    remote.setViewVisibility(R.id.go_to_record, View.GONE)
                    remote.setTextViewText(R.id.folder_name, "--")
                    val latest = AppHolder.getString(R.string.latest_weight) + ": " + "--"
                    remote.setTextViewText(R.id.latest_weight_desc, latest)
                    val target = AppHolder.getString(R.string.target_weight) + ": " + "--"
                    remote.setTextViewText(R.id.target_weight_desc, target)
                    remote.setTextViewText(R.id.today_recorded, AppHolder.getString(R.string.no_data))
                }
            } else {
                // Non-VIP users see the overlay with the preview image instead of content, and
                // tapping it opens MainActivity with the purchase-page extra set.
                remote.setViewVisibility(R.id.need_vip, View.VISIBLE)
                remote.setViewVisibility(R.id.content, View.GONE)
                remote.setImageViewResource(
                    R.id.need_vip_bg,
                    R.drawable.weight_record_appwidget_2x2_preview_image
                )
                val launchIntent = Intent(context, MainActivity::class.java).apply {
                    putExtra("open_purchase_vip_page", true)
                }
                remote.setOnClickPendingIntent(
                    R.id.need_vip,
                    PendingIntent.getActivity(
                        context,
                        62000,
                        launchIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }

            // The eye and refresh broadcasts share request code 0 but carry different actions, so
            // the system keeps them as two separate PendingIntents.
            val eyeClickIntent = Intent("weight_record_app_widget_action_icon_eyes_click")
                .setPackage(AppHolder.app.packageName)
                .setComponent(ComponentName(context, this.javaClass))
            val eyePendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                eyeClickIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            remote.setOnClickPendingIntent(R.id.eyes, eyePendingIntent)

            val refreshIntent = Intent("weight_record_app_widget_action_update_by_click")
                .setPackage(AppHolder.app.packageName)
                .setComponent(ComponentName(context, WeightRecordAppWidget2x2::class.java))
            val refreshPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                refreshIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            remote.setOnClickPendingIntent(R.id.refresh_container, refreshPendingIntent)

            val pm = context.packageManager
            // getLaunchIntentForPackage can return null, and then no extra is added.
            val ai = pm.getLaunchIntentForPackage(AppHolder.app.packageName)
            ai?.putExtra("select_home_biz_module_weight_record", true)
            // A tap on the whole widget container opens the launch activity with the weight-record
            // extra set.
            remote.setOnClickPendingIntent(
                R.id.container,
                PendingIntent.getActivity(
                    context,
                    60000,
                    ai,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            val purchaseIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("open_purchase_vip_page", true)
            }
            // FLAG_UPDATE_CURRENT makes this PendingIntent update the extras of any matching one
            // already held by the system.
            remote.setOnClickPendingIntent(
                R.id.need_vip,
                PendingIntent.getActivity(
                    context,
                    62000,
                    purchaseIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // The finished views are pushed for this id before the loop moves to the next widget.
            AppWidgetManager.getInstance(context).updateAppWidget(id, remote)
        }
    } catch (e: Throwable) {
        // Throwables of any kind are reported with a fixed tag and are not rethrown; widgets not
        // yet updated keep whatever views they showed before.
        CrashReporter.reportWechatError(
            e,
            "[\u5c0f\u7ec4\u4ef6\u5f02\u5e38]",
            FlutterMethodChannelModel,
            "n_app_widget"
        )
    }
}
