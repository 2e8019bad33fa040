/*
 * Drives the 4x4 month-view schedules widget. Every path ends in doRefresh on a background scope:
 * it may first show a spinning refresh control, then reads login and VIP state, and on reload
 * caches schedules and lunar and holiday data for the whole padded grid range, before rebuilding
 * each widget's frame and asking its list to reload. The shown month is kept in the widget cache,
 * so paging and the refresh click only change that stored time and redraw, while the eye toggle
 * redraws without a reload.
 */
package com.teldelio.schedule.appwidget.monthviewscheduleswidget4x4

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.BaseAppWidgetProvider
import com.teldelio.schedule.appwidget.addMonths
import com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2.themeColorHex
import com.teldelio.schedule.appwidget.monthGridDays
import com.teldelio.schedule.appwidget.setWeekNames
import com.teldelio.schedule.data.LunarAndHoliday
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppCoroutineHolder
import unnamed.AppHolder
import unnamed.CrashReporter
import unnamed.DateUtils
import unnamed.DispatcherProvider
import unnamed.ErrorTextProvider

/**
 * 月视图日程小组件: the chosen month, one row per week (MonthViewSchedulesRemoteViewFactory draws
 * the rows from the schedules and lunar data this provider caches), with month paging, the eye,
 * refresh, add, and the login and VIP states of the other schedule widgets.
 */
class MonthViewSchedulesWidget4x4 : BaseAppWidgetProvider() {

    /**
     * The sync runs before the reload on the same coroutine, in the same order as the refresh
     * click.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        DispatcherProvider.scope().launch {
            FlutterMethodChannelModel.syncSchedule()
            doRefresh(context, reload = true)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            // VIP, week start and lunar display each change what is drawn or the grid's date
            // range, so each one reloads the cached data.
            ACTION_UPDATE, ACTION_VIP_CHANGED, ACTION_WEEK_BEGIN_CHANGED, ACTION_IS_SHOW_LUNAR_CHANGED ->
                DispatcherProvider.scope().launch { doRefresh(context, reload = true) }
            ACTION_UPDATE_BY_CLICK -> DispatcherProvider.scope().launch {
                FlutterMethodChannelModel.syncSchedule()
                // A refresh click comes back to the current month.
                AppWidgetDataCache.setMonthViewSchedulesWidgetTimeMills(System.currentTimeMillis())
                doRefresh(context, reload = true, isRefreshing = true)
            }
            // Only the stored eye flag flips; the cached schedules stay, so no query is made.
            ACTION_EYES_CLICK -> DispatcherProvider.scope().launch {
                AppWidgetDataCache.setCloseEyes(KEY_EYE_CLOSE, !AppWidgetDataCache.getCloseEyes(KEY_EYE_CLOSE))
                doRefresh(context, reload = false)
            }
            ACTION_MONTH_INCREASE -> doMonthIncreaseClick(context, 1)
            ACTION_MONTH_DECREASE -> doMonthIncreaseClick(context, -1)
        }
    }

    /**
     * Pages from the stored month, not the clock, so taps add up: with March stored, two increases
     * store May and one decrease then stores April.
     */
    private fun doMonthIncreaseClick(context: Context, month: Int) {
        DispatcherProvider.scope().launch {
            val time = AppWidgetDataCache.getMonthViewSchedulesWidgetTimeMills()
            AppWidgetDataCache.setMonthViewSchedulesWidgetTimeMills(addMonths(time, month))
            doRefresh(context, reload = true)
        }
    }

    /**
     * reload queries and caches data before drawing; isRefreshing first shows the animated refresh
     * control. Any exception is reported and the widgets keep the last frame that was sent.
     */
    private suspend fun doRefresh(context: Context, reload: Boolean, isRefreshing: Boolean = false) {
        try {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val appWidgetIds = manager.getAppWidgetIds(ComponentName(context, MonthViewSchedulesWidget4x4::class.java))
            // With no placed widget nothing is queried, not even the login state.
            if (appWidgetIds == null || appWidgetIds.isEmpty()) return
            if (isRefreshing) {
                // This interim frame sets only the refresh control; its other views show the
                // layout's defaults until the full frame below replaces it and puts back the still
                // control.
                appWidgetIds.forEach {
                    manager.updateAppWidget(it, RemoteViews(context.packageName, R.layout.appwidget_month_view_schedules_4x4).apply {
                        removeAllViews(R.id.refresh_container)
                        addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim))
                    })
                }
            }
            val isLogin = FlutterMethodChannelModel.canEnterMainPage()
            // Stored for other readers of the widget cache; this pass goes on with the local
            // value.
            AppWidgetDataCache.setMonthViewSchedulesWidgetIsLogin(isLogin)
            val isVip = isVip()
            if (reload) {
                // The query range is the padded grid, not the calendar month: if the cells run
                // from the 27th of the previous month to the 7th of the next, fromTime is the
                // 27th's cell and endTime is one day after the 7th's, so the last cell's whole day
                // is covered.
                val days = monthGridDays(AppWidgetDataCache.getMonthViewSchedulesWidgetTimeMills(), AppWidgetDataCache.getWeekBegin())
                val fromTime = days.first()
                val endTime = DateUtils.addDays(1, days.last())
                // Logged out or without VIP, the schedule cache is not written and keeps whatever
                // was stored before.
                if (isLogin && isVip) {
                    AppWidgetDataCache.setSchedules(
                        KEY_SCHEDULES_CACHE,
                        FlutterMethodChannelModel.querySchedulesByTimeRange(
                            fromTime, endTime, showDone = FlutterMethodChannelModel.isScheduleMonthViewShowDone()
                        )
                    )
                }
                // Lunar display off stores no days: a null would only drop the cached value, and the
                // factory would read the stored one again.
                AppWidgetDataCache.setLunarAndHoliday(
                    KEY_LUNAR_AND_HOLIDAY_CACHE,
                    if (FlutterMethodChannelModel.isShowLunar()) FlutterMethodChannelModel.getLunarAndHoliday(fromTime, endTime)
                    else LunarAndHoliday(emptyMap(), emptyMap())
                )
            }
            // Each widget gets its new frame first, then its list reloads so the row factory reads
            // the data cached above.
            appWidgetIds.forEach {
                manager.updateAppWidget(it, buildRemoteViews(context, it, isLogin, isVip))
                manager.notifyAppWidgetViewDataChanged(it, R.id.list)
            }
        } catch (t: Throwable) {
            CrashReporter.reportWechatError(t, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }

    /**
     * The first value of the preference flow, false while the key is absent.
     */
    private suspend fun isVip(): Boolean =
        AppCoroutineHolder.preferenceStore.getValueFlow(booleanPreferencesKey("current_account_is_vip"), false).first()

    private suspend fun buildRemoteViews(context: Context, appWidgetId: Int, isLogin: Boolean, isVip: Boolean): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.appwidget_month_view_schedules_4x4)
        // The theme colour is read on the main thread; an exception or a null falls back to the
        // app's primary colour, but a hex that parseColor rejects throws past this into
        // doRefresh's handler.
        val themeColorHex = try {
            withContext(Dispatchers.Main) { themeColorHex() }
        } catch (e: Exception) {
            null
        }
        val themeColor = themeColorHex?.let { Color.parseColor(it) } ?: AppHolder.getColor(R.color.primary)
        views.setInt(R.id.icon, "setColorFilter", themeColor)
        views.setTextColor(R.id.title, themeColor)
        views.setTextViewText(R.id.title, AppHolder.getString(R.string.appwidget_title_schedule))
        views.setWeekNames(AppWidgetDataCache.getWeekBegin())
        val monthTimeMills = AppWidgetDataCache.getMonthViewSchedulesWidgetTimeMills()
        // The year is shown only for a month outside the current year.
        val yearFormat = if (DateUtils.formatDate(monthTimeMills, "yyyy") == DateUtils.formatDate(System.currentTimeMillis(), "yyyy")) "" else "yyyy" + AppHolder.getString(R.string.year)
        views.setTextViewText(R.id.month_title, DateUtils.formatDate(monthTimeMills, yearFormat + "M" + AppHolder.getString(R.string.month)))

        // The controls a logged-out user loses; the VIP branch leaves them as the layout sets
        // them.
        val controls = listOf(R.id.refresh_container, R.id.add_container, R.id.eyes, R.id.month_increase, R.id.month_decrease)
        // Logged in without VIP, only the purchase prompt over the preview image shows; a
        // logged-out user takes the other branch.
        if (isLogin && !isVip) {
            views.setViewVisibility(R.id.need_vip, View.VISIBLE)
            views.setViewVisibility(R.id.content, View.GONE)
            views.setImageViewResource(R.id.need_vip_bg, R.drawable.month_view_schedules_appwidget_4x4_preview_image)
            views.setOnClickPendingIntent(R.id.need_vip, PendingIntent.getActivity(context, REQUEST_CODE_OPEN_PURCHASE_VIP_PAGE, Intent(context, MainActivity::class.java).apply {
                putExtra("open_purchase_vip_page", true)
            }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        } else {
            views.setViewVisibility(R.id.need_vip, View.GONE)
            views.setViewVisibility(R.id.content, View.VISIBLE)
            // Logged out, the grid shows the dates without schedules under the login hint.
            controls.forEach { views.setViewVisibility(it, if (isLogin) View.VISIBLE else View.GONE) }
            views.setViewVisibility(R.id.no_data_hint, if (isLogin) View.GONE else View.VISIBLE)
            views.setTextViewText(R.id.no_data_hint, ErrorTextProvider.loginHint())
            views.setImageViewResource(R.id.icon_eyes, if (AppWidgetDataCache.getCloseEyes(KEY_EYE_CLOSE)) R.drawable.ic_close_eyes else R.drawable.ic_open_eyes)
            // Every full frame resets the container to the still control, which ends the spinner
            // from the interim frame.
            views.removeAllViews(R.id.refresh_container)
            views.addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_no_anim))
            // All four broadcasts share request code 0 and stay separate PendingIntents because
            // their actions differ; the explicit component sends them to this provider alone.
            listOf(
                R.id.refresh_container to ACTION_UPDATE_BY_CLICK, R.id.eyes to ACTION_EYES_CLICK,
                R.id.month_increase to ACTION_MONTH_INCREASE, R.id.month_decrease to ACTION_MONTH_DECREASE
            ).forEach { (viewId, action) ->
                views.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, 0, Intent(action).apply {
                    component = ComponentName(context, MonthViewSchedulesWidget4x4::class.java)
                }, PendingIntent.FLAG_IMMUTABLE))
            }
            // The two MainActivity intents differ only in extras, which intent matching ignores,
            // so they need distinct request codes, or FLAG_UPDATE_CURRENT would overwrite one's
            // extras with the other's.
            views.setOnClickPendingIntent(R.id.add_container, PendingIntent.getActivity(context, REQUEST_CODE_OPEN_ADD_SCHEDULE_PAGE, Intent(context, MainActivity::class.java).apply {
                putExtra("open_add_schedule_page", true)
            }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }

        val adapterIntent = Intent(context, MonthViewSchedulesRemoteViewService::class.java)
        // A per-widget data URI keeps each widget's adapter intent distinct, as in the 2x2
        // calendar.
        adapterIntent.data = Uri.fromParts(ContentResolver.SCHEME_CONTENT, AppWidgetDataCache.getListRemoteViewsServiceKey("${appWidgetId}_month_view"), null)
        views.setRemoteAdapter(R.id.list, adapterIntent)
        // A tap on the widget or a row (the rows' empty fill-ins complete this template) opens the
        // schedules in month view; from API 31 the template has to be mutable.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            putExtra("select_home_biz_module_schedule_month_view_type", true)
        }
        val launch = PendingIntent.getActivity(
            context, REQUEST_CODE_LAUNCH3, launchIntent,
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.container, launch)
        views.setPendingIntentTemplate(R.id.list, launch)
        return views
    }

    /**
     * The action strings here are both matched in onReceive and put on the click intents, so one
     * constant serves both ends; the cache keys name this widget's stored schedules, lunar data
     * and eye flag.
     */
    companion object {
        const val KEY_SCHEDULES_CACHE = "month_view_schedules_4x4_cache"
        const val KEY_LUNAR_AND_HOLIDAY_CACHE = "month_view_lunar_and_holiday_4x4_cache"
        const val KEY_EYE_CLOSE = "month_view_schedules_4x4_eye_close"
        const val ACTION_UPDATE_BY_CLICK = "month_view_schedules_app_widget_4x4_action_update_by_click"
        const val ACTION_EYES_CLICK = "month_view_schedules_app_widget_4x4_action_eyes_click"
        const val ACTION_MONTH_INCREASE = "month_view_schedules_app_widget_4x4_action_month_increase"
        const val ACTION_MONTH_DECREASE = "month_view_schedules_app_widget_4x4_action_month_decrease"
    }
}
