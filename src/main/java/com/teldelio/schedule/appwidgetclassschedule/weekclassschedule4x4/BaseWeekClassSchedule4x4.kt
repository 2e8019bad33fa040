/*
 * Drives a 4x4 home-screen widget that shows a week of classes, with subclasses supplying the
 * title, layout and VIP background. Custom broadcasts and onUpdate all go through refreshWidget,
 * which starts weekWidgetRefreshCoroutine with a loading flag. showRefreshing puts a looping
 * refresh animation into the widget. updateWidgetViews builds the full RemoteViews from the theme
 * color, the login and VIP flags and the cached week data, then pushes it with one updateAppWidget
 * call. Its refresh button sends a click broadcast back to onReceive, which closes the loop.
 */
package com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4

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
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppHolder
import unnamed.ErrorTextProvider
import unnamed.fetchThemeColor
import unnamed.weekWidgetRefreshCoroutine

/**
 * Subclasses must provide a layoutId whose layout contains every R.id used below, or RemoteViews
 * actions will fail when the host applies them.
 */
abstract class BaseWeekClassSchedule4x4<T> : BaseClassScheduleAppWidgetProvider() {
    /**
     * super runs first so the parent provider's own broadcast handling still happens. Only the
     * manual-click action passes loading=true, and any other action is left to super.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "class_schedule_app_widget_action_update" -> {
                // 周课程表
                refreshWidget(context, false)
            }
            "class_schedule_app_widget_vip_changed" -> {
                // 周课程表
                refreshWidget(context, false)
            }
            "week_class_schedule_app_widget_4x4_action_update_by_click" -> {
                // 周课程表
                refreshWidget(context, true)
            }
        }
    }

    /**
     * This sends a whole new RemoteViews through updateAppWidget, not a partial update. Until
     * updateWidgetViews pushes again, the widget shows the layout's default views plus the
     * animated refresh view.
     */
    internal fun showRefreshing(context: Context, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, layoutId)
        views.run {
            // The container is cleared before adding so repeated calls swap the refresh view
            // instead of stacking copies.
            removeAllViews(R.id.refresh_container)
            addView(
                R.id.refresh_container,
                RemoteViews(
                    context.packageName,
                    R.layout.layout_common_app_widget_refresh_with_anim
                )
            )
        }
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    /**
     * Suspends because the theme color is fetched on Dispatchers.IO, so it must run in a
     * coroutine. Login and VIP pick one of three states: login hint, VIP upsell, or the schedule.
     * forceUpdate only chooses which refresh icon replaces the animation.
     */
    internal suspend fun updateWidgetViews(
        context: Context, appWidgetId: Int, loginFlag: Boolean,
        vipFlag: Boolean, forceUpdate: Boolean
    ) {
        val views = RemoteViews(context.packageName, layoutId)
        // Theme color is loaded off the main thread; any failure falls back to the default color
        val fetchedTheme = try {
            withContext(Dispatchers.IO) {
                fetchThemeColor()
            }
        } catch (e: Exception) {
            null
        }
        // A non-null theme string is parsed by Color.parseColor, for example "#RRGGBB". A null
        // result, or an exception from the fetch, uses R.color.primary.
        val color = if (fetchedTheme != null) {
            Color.parseColor(fetchedTheme)
        } else {
            ContextCompat.getColor(context, R.color.primary)
        }
        // RemoteViews calls ImageView.setColorFilter(int) by name, which tints the icon with the
        // same color as the title.
        views.setInt(R.id.icon, "setColorFilter", color)
        views.setTextViewText(R.id.title, title)
        views.setTextColor(R.id.title, color)
        // Not logged in: the content area is shown, but only the login hint is visible. The
        // refresh container is hidden, so there is no manual refresh in this state.
        if (!loginFlag) {
            views.run {
                setViewVisibility(R.id.need_vip, View.GONE)
                setViewVisibility(R.id.content, View.VISIBLE)
                setViewVisibility(R.id.refresh_container, View.GONE)
                setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                setViewVisibility(R.id.title2, View.GONE)
                setViewVisibility(R.id.main_content, View.GONE)
                setTextViewText(
                    R.id.no_data_hint,
                    ErrorTextProvider.loginHint()
                )
            }
        } else {
            // Logged in without VIP: the upsell overlay replaces the content. The !! means a
            // subclass must return a non-null vipBackgroundRes whenever this branch can be
            // reached.
            if (!vipFlag) {
                views.run {
                    setViewVisibility(R.id.need_vip, View.VISIBLE)
                    setViewVisibility(R.id.content, View.GONE)
                    setViewVisibility(R.id.name_container, View.GONE)
                    setViewVisibility(R.id.title2, View.GONE)
                    setViewVisibility(R.id.main_content, View.GONE)

                    setImageViewResource(R.id.need_vip_bg, vipBackgroundRes!!)
                    // Request code 31000 keeps this PendingIntent apart from the 30000 launch
                    // intents. With FLAG_UPDATE_CURRENT, a matching code and intent would share
                    // one PendingIntent and overwrite its extras.
                    setOnClickPendingIntent(
                        R.id.need_vip,
                        PendingIntent.getActivity(
                            context, 31000,
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_purchase_vip_page", true)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            } else {
                views.run {
                    setViewVisibility(R.id.need_vip, View.GONE)
                    setViewVisibility(R.id.content, View.VISIBLE)
                    setViewVisibility(R.id.refresh_container, View.VISIBLE)

                    // Cached data counts only when the list has exactly seven entries, one per
                    // weekday header id. Any other size, or a null cache, falls through to the
                    // no_class_schedule hint.
                    val classSchedule = AppWidgetDataCache.getWeekClasses(
                        "week_class_schedule_4x4_cache"
                    )
                    val currentWeekClassInfos = classSchedule?.list
                    if (classSchedule != null && currentWeekClassInfos != null && currentWeekClassInfos.size == 7) {
                        setViewVisibility(R.id.no_data_hint, View.GONE)
                        setViewVisibility(R.id.main_content, View.VISIBLE)

                        // title2 is hidden when weekNum is null, but its text is still set. With
                        // weekNum = 5, which_week is formatted with "5".
                        if (classSchedule.weekNum == null) {
                            setViewVisibility(R.id.title2, View.GONE)
                        } else {
                            setViewVisibility(R.id.title2, View.VISIBLE)
                        }
                        setTextViewText(
                            R.id.title2,
                            String.format(
                                AppHolder.app.getString(R.string.which_week),
                                "${classSchedule.weekNum}"
                            )
                        )
                        setTextColor(R.id.title2, color)

                        val ids = listOf(
                            R.id.weekday_1,
                            R.id.weekday_2,
                            R.id.weekday_3,
                            R.id.weekday_4,
                            R.id.weekday_5,
                            R.id.weekday_6,
                            R.id.weekday_7
                        )
                        // Each header label comes from the day of week of the entry's timestamp,
                        // not from its index. If index 0 falls on a Sunday, weekday_1 shows
                        // sunday_brief and the rest follow in list order.
                        currentWeekClassInfos.forEachIndexed { index, it ->
                            setTextViewText(ids[index], when (Calendar.getInstance().apply {
                                timeInMillis = it.time
                            }[Calendar.DAY_OF_WEEK]) {
                                Calendar.SUNDAY -> AppHolder.app.getString(R.string.sunday_brief)
                                Calendar.MONDAY -> AppHolder.app.getString(R.string.monday_brief)
                                Calendar.TUESDAY -> AppHolder.app.getString(R.string.tuesday_brief)
                                Calendar.WEDNESDAY -> AppHolder.app.getString(R.string.wednesday_brief)
                                Calendar.THURSDAY -> AppHolder.app.getString(R.string.thursday_brief)
                                Calendar.FRIDAY -> AppHolder.app.getString(R.string.friday_brief)
                                Calendar.SATURDAY -> AppHolder.app.getString(R.string.saturday_brief)

                                else -> ""
                            })
                            // Highlight the entry that falls on today's date
                            val itemCalendar = Calendar.getInstance().apply {
                                timeInMillis = it.time
                            }
                            val nowCalendar = Calendar.getInstance().apply {
                                timeInMillis = System.currentTimeMillis()
                            }
                            // Both calendars use the default time zone, and the check compares
                            // year, month and day. An entry at 23:30 today is red, while 00:10
                            // tomorrow keeps primary_text.
                            val isToday = itemCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR] &&
                                itemCalendar[Calendar.MONTH] == nowCalendar[Calendar.MONTH] &&
                                itemCalendar[Calendar.DAY_OF_MONTH] == nowCalendar[Calendar.DAY_OF_MONTH]
                            setTextColor(
                                ids[index],
                                ContextCompat.getColor(
                                    AppHolder.app,
                                    if (isToday)
                                        R.color.stress_red
                                    else R.color.primary_text
                                )
                            )
                        }

                        // The data Uri carries a per-widget key built from appWidgetId. Intents
                        // that differ only in extras compare equal, so without it the host could
                        // reuse one factory for several widgets.
                        setRemoteAdapter(
                            R.id.list, Intent(
                                context,
                                WeekClassScheduleRemoteViewsService4x4::class.java
                            ).apply {
                                data = Uri.fromParts(
                                    "content",
                                    AppWidgetDataCache.getListRemoteViewsServiceKey(
                                        appWidgetId.toString()
                                    ), null
                                )
                            }
                        )
                        // This asks the host to reload the list factory's data for this widget.
                        // The new views themselves only arrive with updateAppWidget at the end.
                        AppWidgetManager.getInstance(context)
                            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)
                        // List rows supply fill-in intents that merge into this template. It uses
                        // the same request code and launch intent as the container click below.
                        setPendingIntentTemplate(
                            R.id.list,
                            PendingIntent.getActivity(
                                context, 30000,
                                context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)
                                    ?.apply {
                                        putExtra("select_home_biz_module_class_schedule", true)
                                    },
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                    } else {
                        setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                        setViewVisibility(R.id.title2, View.GONE)
                        setViewVisibility(R.id.main_content, View.GONE)
                        setTextViewText(
                            R.id.no_data_hint,
                            AppHolder.app.getString(R.string.no_class_schedule)
                        )
                    }
                    // The refresh container is rebuilt in both data cases. A user click
                    // (forceUpdate) plays the one-shot animation; other refreshes show a static
                    // icon. Either way, the looping view from showRefreshing is replaced.
                    removeAllViews(R.id.refresh_container)
                    if (forceUpdate) {
                        addView(
                            R.id.refresh_container,
                            RemoteViews(
                                context.packageName,
                                R.layout.layout_common_app_widget_refresh_with_anim_once
                            )
                        )
                    } else {
                        addView(
                            R.id.refresh_container,
                            RemoteViews(
                                context.packageName,
                                R.layout.layout_common_app_widget_refresh_no_anim
                            )
                        )
                    }
                    // The broadcast is made explicit with the package and the concrete subclass
                    // component, so it reaches this provider's onReceive as the click action with
                    // loading=true. Request code 0 and no FLAG_UPDATE_CURRENT mean an existing
                    // matching PendingIntent is reused as is.
                    setOnClickPendingIntent(
                        R.id.refresh_container,
                        PendingIntent.getBroadcast(
                            context, 0,
                            Intent("week_class_schedule_app_widget_4x4_action_update_by_click").apply {
                                `package` = AppHolder.app.packageName
                                component = ComponentName(context, this@BaseWeekClassSchedule4x4::class.java)
                            },
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
        }

        // The container click is set in every state, after the branches. It opens the launcher
        // activity on the class-schedule module.
        views.setOnClickPendingIntent(
            R.id.container,
            PendingIntent.getActivity(
                context,  30000,
                context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)
                    ?.apply {
                        putExtra("select_home_biz_module_class_schedule", true)
                    },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // All the view changes above reach the widget only through this single full update.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    /**
     * applicationContext is passed so the coroutine does not keep the receiver's short-lived
     * context after onReceive returns. Each call creates its own MainScope.
     */
    private fun refreshWidget(context: Context, loading: Boolean) {
        MainScope().launch {
            weekWidgetRefreshCoroutine(context.applicationContext, loading)
        }
    }

    abstract val title: String
    abstract val layoutId: Int
    /**
     * Null is allowed only for subclasses that never reach the non-VIP branch of
     * updateWidgetViews.
     */
    abstract val vipBackgroundRes: Int?

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The given widget ids are not used here; every update goes through the shared refresh with no
     * animation.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        refreshWidget(context, false)
    }
}
