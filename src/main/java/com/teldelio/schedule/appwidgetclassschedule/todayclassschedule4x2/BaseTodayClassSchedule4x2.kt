/*
 * Renders a 4x2 home-screen widget for one day's classes, showing a login prompt, a VIP purchase
 * prompt, or the cached class list. System updates and broadcasts reach onUpdate and onReceive,
 * which call refreshWidget; it launches a coroutine that hands this provider to
 * refreshTodayClassWidgets4x2. updateWidgetContent builds the RemoteViews for one widget id and
 * pushes it through AppWidgetManager. Subclasses supply the layout, texts, cache day key, list
 * service and refresh action. The refresh button broadcasts getActionName() back to the concrete
 * provider, so that tap re-enters through onReceive with isRefresh set to true.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2

import android.annotation.SuppressLint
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
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetclassschedule.BaseClassScheduleAppWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppHolder.app
import unnamed.DispatcherProvider
import unnamed.ErrorTextProvider
import unnamed.refreshTodayClassWidgets4x2
import unnamed.fetchThemeColor

abstract class BaseTodayClassSchedule4x2<T> : BaseClassScheduleAppWidgetProvider() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Pushes a RemoteViews built from the subclass layout in which only the refresh container
         * is set, holding the animated refresh layout; the container is emptied first so the new
         * child does not sit beside an old one.
         */
        @SuppressLint("RemoteViewLayout")
        fun showRefreshAnimation(
            widget: BaseTodayClassSchedule4x2<*>,
            context: Context, id: Int
        ) {
            val v = RemoteViews(context.packageName, widget.getLayoutId())
            v.removeAllViews(R.id.refresh_container)
            v.addView(
                R.id.refresh_container, RemoteViews(
                    context.packageName,
                    R.layout.layout_common_app_widget_refresh_with_anim
                )
            )
            AppWidgetManager.getInstance(context).updateAppWidget(id, v)
        }
    }

    abstract fun getTitle(): String

    abstract fun getSubtitle(): String

    abstract fun getLayoutId(): Int

    /**
     * Key for AppWidgetDataCache.getDayClasses; an empty result shows getNoDataHint() in place of
     * the list.
     */
    abstract fun getDayKey(): String

    abstract fun getServiceClass(): Class<*>

    abstract fun getNoDataHint(): String

    /**
     * Read only in the non-VIP branch and dereferenced there with !!, so any subclass that can
     * show that prompt must return a drawable id.
     */
    abstract fun getBackgroundRes(): Int?

    abstract fun getActionName(): String

    /**
     * Picks one of three states. Not logged in shows the login hint and hides the list and refresh
     * button. Logged in but not VIP shows the purchase prompt and hides the content. Otherwise it
     * shows the cached classes or the no-data hint, plus a refresh button. For example,
     * isLogin=true with isVip=false takes the second branch whatever isRefresh is. In every branch
     * a tap on the container opens the app.
     */
    @SuppressLint("RemoteViewLayout")
    suspend fun updateWidgetContent(
        widget: BaseTodayClassSchedule4x2<*>,
        context: Context,
        id: Int, isLogin: Boolean,
        isVip: Boolean,
        isRefresh: Boolean
    ) {
        val v = RemoteViews(context.packageName, widget.getLayoutId())
        // Color string loaded in the background; on failure the default primary color is used
        val color = try {
            withContext(Dispatchers.IO) {
                fetchThemeColor()
            }
        } catch (_: Exception) {
            null
        }
        // Only the fetch is inside the try; a non-null string goes to Color.parseColor, while a
        // null result falls back to R.color.primary.
        val color2 = color?.let { Color.parseColor(it) } ?: ContextCompat.getColor(context, R.color.primary)
        v.setInt(R.id.icon, "setColorFilter", color2)
        v.setTextViewText(R.id.title, widget.getTitle())
        v.setTextColor(R.id.title, color2)
        v.setTextViewText(R.id.title2, widget.getSubtitle())
        v.setTextColor(R.id.title2, color2)
        if (!isLogin) {
            v.setViewVisibility(R.id.need_vip, View.GONE)
            v.setViewVisibility(R.id.content, View.VISIBLE)
            v.setViewVisibility(R.id.refresh_container, View.GONE)
            v.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
            v.setViewVisibility(R.id.list, View.GONE)
            v.setTextViewText(
                R.id.no_data_hint, ErrorTextProvider.loginHint()
            )
        } else if (!isVip) {
            v.setViewVisibility(R.id.need_vip, View.VISIBLE)
            v.setViewVisibility(R.id.content, View.GONE)
            v.setViewVisibility(R.id.name_container, View.GONE)
            v.setImageViewResource(R.id.need_vip_bg, widget.getBackgroundRes()!!)
            // Request code 31000 keeps this PendingIntent apart from the 30000 ones below, and
            // FLAG_UPDATE_CURRENT rewrites its extra on each update.
            v.setOnClickPendingIntent(
                R.id.need_vip, PendingIntent.getActivity(
                    context, 31000, Intent(context, MainActivity::class.java).apply {
                        putExtra("open_purchase_vip_page", true)
                    }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        } else {
            v.setViewVisibility(R.id.need_vip, View.GONE)
            v.setViewVisibility(R.id.content, View.VISIBLE)
            v.setViewVisibility(R.id.refresh_container, View.VISIBLE)
            val dayClassList = AppWidgetDataCache.getDayClasses(widget.getDayKey())
            if (dayClassList.isEmpty()) {
                v.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                v.setViewVisibility(R.id.list, View.GONE)
                v.setTextViewText(R.id.no_data_hint, widget.getNoDataHint())
            } else {
                v.setViewVisibility(R.id.no_data_hint, View.GONE)
                v.setViewVisibility(R.id.list, View.VISIBLE)
                // The data URI carries a key built from the widget id, so the intents differ under
                // Intent.filterEquals and each widget instance gets its own list adapter instead
                // of sharing one.
                val intent2 = Intent(context, widget.getServiceClass()).apply {
                    data = Uri.fromParts(
                        "content",
                        AppWidgetDataCache.getListRemoteViewsServiceKey(id.toString()), null
                    )
                }
                v.setRemoteAdapter(R.id.list, intent2)
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(id, R.id.list)
                // Item clicks in the list use the same launch intent and request code as the
                // container click below.
                v.setPendingIntentTemplate(
                    R.id.list,
                    PendingIntent.getActivity(
                        context, 30000,
                        context.packageManager.getLaunchIntentForPackage(app.packageName)?.apply {
                            putExtra("select_home_biz_module_class_schedule", true)
                        }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
            // Emptying first makes repeated updates replace the indicator rather than stack one
            // per call; isRefresh picks the play-once animation, otherwise the static layout.
            v.removeAllViews(R.id.refresh_container)
            if (isRefresh) {
                v.addView(
                    R.id.refresh_container, RemoteViews(
                        context.packageName,
                        R.layout.layout_common_app_widget_refresh_with_anim_once
                    )
                )
            } else {
                v.addView(
                    R.id.refresh_container, RemoteViews(
                        context.packageName,
                        R.layout.layout_common_app_widget_refresh_no_anim
                    )
                )
            }
            // The explicit component sends the broadcast to this concrete provider, where
            // onReceive matches getActionName().
            v.setOnClickPendingIntent(
                R.id.refresh_container, PendingIntent.getBroadcast(
                    context, 0, Intent(widget.getActionName()).apply {
                        setPackage(app.packageName)
                        component = ComponentName(context, widget::class.java)
                    }, PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        v.setOnClickPendingIntent(
            R.id.container, PendingIntent.getActivity(
                context, 30000,
                context.packageManager.getLaunchIntentForPackage(app.packageName)?.apply {
                    putExtra("select_home_biz_module_class_schedule", true)
                }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        AppWidgetManager.getInstance(context).updateAppWidget(id, v)
    }

    /**
     * 更新widget
     */
    fun refreshWidget(context: Context, isRefresh: Boolean) {
        // Returns at once; the application context is passed because a receiver's context is only
        // valid during onReceive.
        DispatcherProvider.scope().launch {
            refreshTodayClassWidgets4x2(context.applicationContext, this@BaseTodayClassSchedule4x2, isRefresh)
        }
    }

    /**
     * appWidgetIds is not used here; only the provider is handed on.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        refreshWidget(context, false)
    }

    /**
     * super.onReceive still dispatches the standard widget broadcasts such as onUpdate. The when
     * branches are tried in order, so if getActionName() equalled one of the two constant actions,
     * that branch would win and isRefresh would stay false.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "class_schedule_app_widget_action_update" -> refreshWidget(context, false)
            "class_schedule_app_widget_vip_changed" -> refreshWidget(context, false)
            getActionName() -> refreshWidget(context, true)
        }
    }
}
