/*
 * Runs as a suspending block that a coroutine scope can launch. invoke delegates to run, which
 * reads the login and VIP flags and the theme color, and fetches the server list when both flags
 * hold. It then stores that list as JSON in the preference store and pushes one RemoteViews per
 * placed widget id. The flags, the color and the list are computed once and shared by every
 * instance in the loop. Any throwable is reported to the crash reporter instead of propagating, so
 * a failed pass leaves the widgets as they were, apart from instances already pushed.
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
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2.CommemorationDayAppWidget4x2
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2.CommemorationDayListRemoteViewsService4x2
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds and pushes the 4x2 commemoration-day widget views for every placed instance in one pass.
 */
internal class CommemorationDayWidgetUpdater4x2(
    private val widget: CommemorationDayAppWidget4x2,
    private val context: Context,
    private val refreshing: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance stand in for a launch block, so that starting it in a scope runs one full
     * update pass.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val widget = widget
            val context = context
            // This skips the theme lookup, the network request and the cache write when no widget
            // is placed.
            if( ! widget.hasInstalledInstances(context) )
                return

            // Both flags are var because a server error below can turn either one off, for this
            // pass only. Nothing here writes the changed value back.
            var enterMainPageFlag = FlutterMethodChannelModel.canEnterMainPage()
            var vipFlag = FlutterMethodChannelModel.isVip()

            // Any failure reading the theme color falls back to R.color.primary, so the icon and
            // title are always tinted.
            val colorStr = try { withContext(Dispatchers.IO) { fetchThemeColor() } } catch (e: Exception) { null }
            // Color.parseColor throws on a string it cannot parse. That call is outside the inner
            // try, so a bad string ends the pass in the outer catch before any widget is drawn.
            val color =
                if( colorStr != null ) Color.parseColor(colorStr)
                else ContextCompat.getColor(context, R.color.primary)

            var entities: List<CommemorationDayListItemAppWidgetData>? = null
            // The list is fetched only when the user is both logged in and VIP. A not-logged-in or
            // non-VIP error downgrades the matching flag so that state is still drawn. Any other
            // error, or an exception, returns before the cache write and leaves the placed widgets
            // showing their previous views.
            if( enterMainPageFlag && vipFlag ) {
                // An exception from the request returns at once, before the cache write. The outer
                // catch never sees it, so no crash report is made.
                val response = try { ScheduleApi.INSTANCE.getCommemorationDaysWidgetData("1", 50) } catch (e: Exception) { return }
                if( response.success ) {
                    // data is copied as it is. A null here still counts as success and later leads
                    // to the no-data hint.
                    entities = response.data
                } else if( response.errorCode == "ERR_NOT_LOGIN" ) {
                    enterMainPageFlag = false
                } else if( response.errorCode == "ERR_NONE_VIP_LIMIT" ) {
                    vipFlag = false
                } else {
                    return
                }
            }

            // This write happens on every run that gets past the fetch, including when no fetch
            // happened and entities is still null.
            stringPreferencesKey("commemoration_day_app_widget_data_4x2_cache").also {
                // The key equals the one given to AppWidgetDataCache below, so the stored JSON and
                // the in-memory list share one name.
                AppCoroutineHolder.preferenceStore.putValueWithRetry(it, GsonHolder.toJson(entities))
            }

            // A null manager or id array ends the pass without a report, after the cache has
            // already been written.
            val appWidgetManager = AppWidgetManager.getInstance(context)
                ?: return
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, CommemorationDayAppWidget4x2::class.java))
                ?: return
            // The ids come from the provider class, not from the widget object passed in. Every
            // instance gets a fresh RemoteViews built from the same shared state.
            ids.forEach { appWidgetId ->
                val views = RemoteViews(context.packageName, R.layout.appwidget_commemoration_day_4x2)
                    .apply {
                        // RemoteViews calls setColorFilter by name on the icon's ImageView,
                        // passing the parsed ARGB int.
                        setInt(R.id.icon, "setColorFilter", color)
                        setTextColor(R.id.title, color)
                        // A logged-out state takes precedence over the non-VIP state.
                        if( ! enterMainPageFlag ) {
                            setViewVisibility(R.id.need_vip, View.GONE)
                            setViewVisibility(R.id.content, View.VISIBLE)
                            setViewVisibility(R.id.list, View.GONE)
                            setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                            setTextViewText(R.id.no_data_hint, ErrorTextProvider.loginHint())
                        } else if( ! vipFlag ) {
                            // Only the need_vip panel is switched on. Because content is hidden,
                            // the list, the hint and the animation keep whatever the layout
                            // defines.
                            setViewVisibility(R.id.need_vip, View.VISIBLE)
                            setViewVisibility(R.id.content, View.GONE)
                            setImageViewResource(R.id.need_vip_bg, R.drawable.commemoration_day_app_widget_4x2_preview_image)
                        } else {
                            setViewVisibility(R.id.need_vip, View.GONE)
                            setViewVisibility(R.id.content, View.VISIBLE)

                            // refreshing affects only the content state, so the logged-out and
                            // non-VIP views never get the animation.
                            if( refreshing ) {
                                // The container is cleared first so repeated refreshes do not
                                // stack animation views.
                                removeAllViews(R.id.refresh_container)
                                addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim_once))
                            }

                            // The in-memory list is set before the adapter is attached and
                            // notified below, and a null list is stored as empty. With several
                            // instances, the same list is stored again for each id.
                            AppWidgetDataCache.setCommemorationDayListCache("commemoration_day_app_widget_data_4x2_cache",
                                entities.orEmpty()
                            )
                            // Both flags hold here, so null can only come from a successful
                            // response with null data. Null and an empty list both take the
                            // no-data branch.
                            if( entities?.isNotEmpty() == true ) {
                                setViewVisibility(R.id.no_data_hint, View.GONE)
                                setViewVisibility(R.id.list, View.VISIBLE)
                                // The per-widget data Uri keeps these intents from being equal to
                                // each other. Intent equality ignores extras, so without it every
                                // instance could share one list adapter.
                                setRemoteAdapter(R.id.list, Intent(context, CommemorationDayListRemoteViewsService4x2::class.java)
                                    .setData(Uri.fromParts("content", AppWidgetDataCache.getListRemoteViewsServiceKey(appWidgetId.toString()), null))
                                )
                                // This forces the list to reload its items even when the adapter
                                // intent is unchanged.
                                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)

                                // getLaunchIntentForPackage returns null when the package has no
                                // launch activity. In that case the safe call skips putExtra.
                                val launchIntent = context.packageManager
                                    .getLaunchIntentForPackage(AppHolder.app.packageName)
                                    ?.apply { putExtra("select_home_biz_module_commemoration_day", true) }
                                // Request code 50000 is also used for the container click with the
                                // same launch intent. FLAG_UPDATE_CURRENT makes both resolve to
                                // one PendingIntent with current extras.
                                val pendingLaunchIntent = PendingIntent.getActivity(
                                    context,
                                    50000,
                                    launchIntent,
                                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                // This is the template for list rows. A row click fills in this
                                // launch intent.
                                setPendingIntentTemplate(R.id.list, pendingLaunchIntent)
                            } else {
                                setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                                setViewVisibility(R.id.list, View.GONE)
                                setTextViewText(R.id.no_data_hint, AppHolder.app.getString(R.string.no_data))
                            }
                        }
                        // The explicit package and component restrict this broadcast to this
                        // widget's provider. The mutability flag is required on Android 12 and
                        // later.
                        setOnClickPendingIntent(R.id.refresh_container, PendingIntent.getBroadcast(
                            context, 0,
                            Intent("commemoration_day_app_widget_action_update_by_click").apply {
                                setPackage(AppHolder.app.packageName)
                                component = ComponentName(context, widget.javaClass)
                            },
                            PendingIntent.FLAG_IMMUTABLE))
                        // The container click is attached in every state, logged out and non-VIP
                        // included. It builds a second launch intent equal to the list template's.
                        setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, 50000,
                            context.packageManager
                                .getLaunchIntentForPackage(AppHolder.app.packageName)
                                ?.apply { putExtra("select_home_biz_module_commemoration_day", true) },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                        // Request code 52000 keeps this purchase-page PendingIntent apart from the
                        // launch one, and it targets MainActivity directly.
                        setOnClickPendingIntent(R.id.need_vip, PendingIntent.getActivity(context, 52000,
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_purchase_vip_page", true)
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                    }
                // The RemoteViews is complete, not partial, so pushing it replaces the instance's
                // whole previous view set.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }

        } catch (e: Throwable) {
            // Every throwable, errors included, is reported under the widget label and category
            // and then dropped, so the coroutine completes normally.
            CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }

}
