/*
 * Acts as a suspending block that a coroutine scope can launch. update gathers the login and VIP
 * state and the theme colour, and fetches the countdown list for logged-in VIP users. It stores
 * that list as JSON under the widget's dataStoreKeyCache, then builds and pushes one RemoteViews
 * per installed widget id. Each instance ends up in one of three states: a login hint, a VIP
 * purchase panel, or the content area holding either the list or a no-data hint. The same key
 * names both the stored JSON and the in-memory list kept in AppWidgetDataCache.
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
import unnamed.AppHolder.app
import androidx.datastore.preferences.core.stringPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetcountdownday.countdownday4x2.CountdownDayAppWidget4x2
import com.teldelio.schedule.appwidgetcountdownday.countdownday4x2.CountdownDayListRemoteViewsService4x2
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rebuilds every installed 4x2 countdown-day widget; showRefreshAnim only adds the one-shot
 * refresh animation to widgets that are shown with content.
 */
class CountdownDayWidgetUpdater4x2(
    private val widget: CountdownDayAppWidget4x2,
    private val context: Context,
    private val showRefreshAnim: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each launch of this object in a scope runs exactly one update pass.
     */
    override suspend fun invoke(scope: CoroutineScope) = update()

    /**
     * Always returns normally. It exits early when there are no instances, when the request fails
     * or when the error code is unknown, and it reports anything else that is thrown.
     */
    suspend fun update() {
        try {
            //检测是否存在小组件实例，不存在则直接取消操作
            if (!widget.hasInstalledInstances(context)) return

            //判断用户是否成功登录
            var enterMainPage = FlutterMethodChannelModel.canEnterMainPage()
            //判断用户是否是vip
            var isVip = FlutterMethodChannelModel.isVip()

            // Only the colour lookup runs on the IO dispatcher; withContext resumes the rest of
            // the pass on the caller's dispatcher.
            val colorString = try {
                withContext(Dispatchers.IO) { fetchThemeColor() }
            } catch (e: Exception) {
                null
            }
            // A null colour, or a load failure, falls back to R.color.primary. An unparsable
            // string throws and ends the whole update through the outer catch.
            val primaryColor = colorString?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(context, R.color.primary)

            //仅用户登录，且是vip时，访问此接口获取数据
            var data: List<CountdownDayListItemAppWidgetData>? = null
            if (enterMainPage && isVip) {
                // The request is made at most once per pass, and its result is shared by every
                // instance drawn below.
                val resp = try {
                    ScheduleApi.INSTANCE.getCountdownDaysWidgetData("1", 50)
                } catch (e: Exception) {
                    // A network failure or an unknown error code returns before the cache or any
                    // view changes, so widgets keep their last content.
                    return
                }
                if (resp.success) {
                    // resp.data may itself be null. That still counts as success and later shows
                    // the no-data hint.
                    data = resp.data
                } else if (resp.errorCode == "ERR_NOT_LOGIN") {
                    // A login or VIP error from the server overrides the local flags, so the
                    // widget shows the login hint or the VIP panel instead of an empty list.
                    enterMainPage = false
                } else if (resp.errorCode == "ERR_NONE_VIP_LIMIT") {
                    isVip = false
                } else {
                    return
                }
            }
            // The cache is written before any view is built. data stays null when the request was
            // skipped or the server answered with a login or VIP error, and that null is what gets
            // stored.
            AppCoroutineHolder.preferenceStore.putValueWithRetry(
                key = stringPreferencesKey(widget.dataStoreKeyCache),
                value = GsonHolder.toJson(data),
            )
            // A null from getInstance or getAppWidgetIds skips drawing without a report, after the
            // cache write above. The ids come from the declared provider class, so every installed
            // 4x2 countdown widget is redrawn.
            AppWidgetManager.getInstance(context)?.getAppWidgetIds(
                ComponentName(context, CountdownDayAppWidget4x2::class.java)
            )?.forEach { id ->
                val crv = RemoteViews(context.packageName, R.layout.appwidget_countdown_day_4x2)
                //设置小组件布局颜色
                crv.setInt(R.id.icon, "setColorFilter", primaryColor)
                // Both tints use the one colour resolved before the loop, so all instances share
                // it.
                crv.setTextColor(R.id.title, primaryColor)

                // The login check comes first. For example, enterMainPage false with isVip true
                // shows the login hint, not the purchase panel.
                if (!enterMainPage) {
                    crv.setViewVisibility(R.id.need_vip, View.GONE)
                    crv.setViewVisibility(R.id.content, View.VISIBLE)
                    crv.setViewVisibility(R.id.list, View.GONE)
                    crv.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                    crv.setTextViewText(
                        R.id.no_data_hint,
                        ErrorTextProvider.loginHint()
                    )
                } else {
                    if (isVip) {
                        crv.setViewVisibility(R.id.need_vip, View.GONE)
                        crv.setViewVisibility(R.id.content, View.VISIBLE)
                        if (showRefreshAnim) {
                            // Clear the container first so repeated refreshes do not stack several
                            // animation views.
                            crv.removeAllViews(R.id.refresh_container)
                            crv.addView(
                                R.id.refresh_container,
                                RemoteViews(
                                    context.packageName,
                                    R.layout.layout_common_app_widget_refresh_with_anim_once
                                )
                            )
                        }
                        //将数据缓存在内存中，给RemoteViewsService使用
                        AppWidgetDataCache.setCountdownDayListCache(
                            widget.dataStoreKeyCache,
                            data ?: emptyList()
                        )
                        // Only a successful response with null data leaves data null here, and
                        // null and empty both lead to the no-data hint.
                        if (data.isNullOrEmpty()) {
                            crv.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                            crv.setViewVisibility(R.id.list, View.GONE)
                            // app is AppHolder.app through the import, so the text is read from
                            // the application rather than from the widget's context.
                            crv.setTextViewText(R.id.no_data_hint, app.getString(R.string.no_data))
                        } else {
                            crv.setViewVisibility(R.id.no_data_hint, View.GONE)
                            crv.setViewVisibility(R.id.list, View.VISIBLE)
                            val intent = Intent(
                                context,
                                CountdownDayListRemoteViewsService4x2::class.java
                            ).apply {
                                // 添加一个唯一的数据来区分适配器
                                setData(
                                    Uri.fromParts(
                                        "content",
                                        AppWidgetDataCache.getListRemoteViewsServiceKey("$id"),
                                        null
                                    )
                                )
                            }
                            crv.setRemoteAdapter(R.id.list, intent)
                            // The service URI carries the widget id, so each instance keeps its
                            // own adapter; extras would not tell the intents apart. The memory
                            // cache is filled before this notify call so the factory reads the new
                            // list.
                            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(id, R.id.list)
                            // The request code and launch intent are the same as the container
                            // click's, so both share one PendingIntent. FLAG_UPDATE_CURRENT keeps
                            // its extra current.
                            val pendingIntent = PendingIntent.getActivity(
                                context,
                                100000,
                                context.packageManager.getLaunchIntentForPackage(app.packageName)
                                    ?.apply {
                                        // This extra is identical to the container click's, so the
                                        // two launch intents also match in their extras.
                                        putExtra("select_home_biz_module_countdown_day", true)
                                    },
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                            )
                            // The template is set only when the list is shown, so the no-data
                            // state leaves the list without a click template.
                            crv.setPendingIntentTemplate(R.id.list, pendingIntent)
                        }
                    } else {
                        // The non-VIP state hides the whole content area, so the list, the hint
                        // and the animation keep whatever the layout defines.
                        crv.setViewVisibility(R.id.need_vip, View.VISIBLE)
                        crv.setViewVisibility(R.id.content, View.GONE)
                        crv.setImageViewResource(
                            R.id.need_vip_bg,
                            R.drawable.countdown_day_app_widget_4x2_preview_image
                        )
                    }
                }

                // The refresh, container and purchase clicks are attached to every instance,
                // whatever state it is drawn in.
                crv.setOnClickPendingIntent(
                    R.id.refresh_container,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent("countdown_day_app_widget_action_update_by_click").apply {
                            setPackage(app.packageName)
                            // The explicit component limits the refresh click to this widget's
                            // provider.
                            component = ComponentName(context, widget::class.java)
                        },
                        PendingIntent.FLAG_IMMUTABLE,
                    ),
                )

                crv.setOnClickPendingIntent(
                    R.id.container,
                    PendingIntent.getActivity(
                        context,
                        100000,
                        context.packageManager.getLaunchIntentForPackage(app.packageName)
                            ?.apply {
                                putExtra("select_home_biz_module_countdown_day", true)
                            },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                )
                // A separate request code keeps the purchase-page intent from replacing the launch
                // one.
                crv.setOnClickPendingIntent(
                    R.id.need_vip,
                    PendingIntent.getActivity(
                        context,
                        102000,
                        Intent(context, MainActivity::class.java).apply {
                            // Opens MainActivity directly instead of the package launch intent,
                            // with only the purchase extra set.
                            putExtra("open_purchase_vip_page", true)
                        },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                )
                // Each instance is pushed as soon as it is built. If a later instance throws, the
                // earlier ones keep their new views.
                AppWidgetManager.getInstance(context).updateAppWidget(id, crv)
            }
        } catch (e: Throwable) {
            // Catches Throwable so any failure in one update is reported and does not crash the
            // caller.
            CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }
}
