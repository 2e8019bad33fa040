/*
 * Draws a 4x2 home-screen widget that shows a month calendar beside the schedules of one chosen
 * day, and handles the widget's own click broadcasts. System updates and broadcasts launch
 * coroutines that change state kept in AppWidgetDataCache and the preference store, such as the
 * chosen day, the eye flag and the checking mark, and then call doRefresh. doRefresh works out the
 * login state and resets the chosen day to today unless a manual choice is recent. It then reloads
 * the schedules of the padded month grid from FlutterMethodChannelModel and rebuilds every placed
 * instance through updateWidgetRemoteView. Taps on list rows and calendar cells come back through
 * the pending intent templates set there, as ACTION_SCHEDULE_ITEM_CLICK and
 * ACTION_CALENDAR_ITEM_CLICK.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.BaseAppWidgetProvider
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppCoroutineHolder
import unnamed.AppHolder
import unnamed.CrashReporter
import unnamed.DispatcherProvider

/**
 *
 * 日程和日历小组件
 **/
class DaySchedulesAndCalendarWidget4x2 : BaseAppWidgetProvider() {

    /**
     * Reads the persisted eye flag stored under KEY_EYE_CLOSE. updateWidgetRemoteView uses it to
     * pick the open or closed eye icon, and doEyesClick flips it.
     */
    internal fun getCloseEyes(): Boolean {
        return AppWidgetDataCache.getCloseEyes(KEY_EYE_CLOSE)
    }

    internal fun setCloseEyes(closeEyes: Boolean) {
        AppWidgetDataCache.setCloseEyes(KEY_EYE_CLOSE, closeEyes)
    }

    /**
     * Returns the list cached by the last reload, which covers the whole padded month grid and not
     * only the chosen day. getDaySchedules narrows it to one day.
     */
    private fun getSchedules(): List<Schedule> {
        return AppWidgetDataCache.getSchedules(KEY_DAY_SCHEDULES_AND_CALENDAR_CACHE)
    }

    /**
     * Written only by doRefresh, and only when reloadSchedules is true and the login and vip
     * checks pass.
     */
    private fun setSchedules(schedules: List<Schedule>) {
        AppWidgetDataCache.setSchedules(KEY_DAY_SCHEDULES_AND_CALENDAR_CACHE, schedules)
    }

    /**
     * The passed appWidgetIds are not used, because doRefresh looks up every placed instance
     * itself. Schedules are synced first so that the reload reads fresh data. The work runs in a
     * coroutine on DispatcherProvider's scope, so this callback returns before the refresh ends.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        DispatcherProvider.scope().launch {
            FlutterMethodChannelModel.syncSchedule()
            doRefresh(context, isRefreshing = false, reloadSchedules = true)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so the base provider still sees every broadcast. The when below then
        // reacts only to the listed actions and ignores any other action.
        super.onReceive(context, intent)
        when (intent.action) {
            "schedules_app_widget_action_update" -> {
                DispatcherProvider.scope().launch {
                    doRefresh(context, isRefreshing = false, reloadSchedules = true)
                }
            }
            "schedules_app_widget_vip_changed" -> {
                // needVip() always returns true here, so every vip change leads to a full reload.
                if (needVip()) {
                    DispatcherProvider.scope().launch {
                        doRefresh(context, isRefreshing = false, reloadSchedules = true)
                    }
                }
            }
            "schedules_app_widget_week_begin_changed" -> {
                DispatcherProvider.scope().launch {
                    doRefresh(context, isRefreshing = false, reloadSchedules = true)
                }
            }
            ACTION_SCHEDULE_ITEM_CLICK -> {
                doScheduleItemClick(context, intent)
            }
            ACTION_EYES_CLICK -> {
                doEyesClick(context)
            }
            ACTION_UPDATE_BY_CLICK -> {
                DispatcherProvider.scope().launch {
                    FlutterMethodChannelModel.syncSchedule()
                    // The refresh button resets the chosen day to midnight of today. For example,
                    // a tap at 15:42 stores 00:00:00.000 of the same day. This also drops any
                    // month the user paged to.
                    AppWidgetDataCache.setDayScheduleAndCalendarWidgetDayTimeMills(Calendar.getInstance().apply {
                        timeInMillis = System.currentTimeMillis()
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis)
                    // This first pass reuses the cached login state and the cached schedules, with
                    // no channel calls. The jump back to today therefore shows before any query
                    // finishes.
                    doRefresh(context, isRefreshing = false, reloadSchedules = false, syncCheckLogin = false)
                    // This second pass puts the spinner in place, asks again whether the user is
                    // logged in, and reloads schedules. Its final redraw plays the one-shot
                    // animation only if the pass took 300 ms or less.
                    doRefresh(context, isRefreshing = true, reloadSchedules = true)
                }
            }
            ACTION_CALENDAR_ITEM_CLICK -> {
                doCalendarItemClick(context, intent)
            }
            ACTION_CALENDAR_MONTH_INCREASE -> {
                doMonthIncreaseClick(context, 1)
            }
            ACTION_CALENDAR_MONTH_DECREASE -> {
                doMonthIncreaseClick(context, -1)
            }
        }
    }

    private fun doEyesClick(context: Context) {
        DispatcherProvider.scope().launch {
            val beforeCloseEyes = getCloseEyes()
            setCloseEyes(!beforeCloseEyes)
            doRefresh(context, isRefreshing = false, reloadSchedules = false)
        }
    }

    internal var isTogglingDone: Boolean
        get() = togglingDone
        set(value) {
            togglingDone = value
        }
    private fun doScheduleItemClick(context: Context, intent: Intent) {
        // Both extras fall back to -1 when they are missing. Only type 2 is handled, and any other
        // type is ignored.
        val type = intent.getIntExtra("schedules_app_widget_extra_schedule_item_click_type", -1)
        val scheduleId = intent.getIntExtra("schedules_app_widget_extra_schedule_item_click_schedule_id", -1)
        when (type) {
            2 -> {
                // While one toggle is running, further type-2 clicks are dropped rather than
                // queued.
                if (!isTogglingDone) {
                    isTogglingDone = true
                    DispatcherProvider.scope().launch {
                        try {
                            // The extra holds the row's position in the chosen day's list.
                            val schedule = getDaySchedules().getOrNull(scheduleId)
                            // If no schedule is found, nothing is written, but the redraw still runs.
                            if (schedule != null) {
                                // The row index is stored under KEY_IS_CHECKING and the widget is
                                // redrawn before the toggle call, so that redraw can already see
                                // the mark. The mark is removed only by clearIsChecking, which
                                // runs after a schedule reload in doRefresh.
                                setIsChecking(scheduleId)
                                doRefresh(context, isRefreshing = false, reloadSchedules = false)
                                FlutterMethodChannelModel.toggleScheduleDone(schedule)
                            }
                            doRefresh(context, isRefreshing = false, reloadSchedules = false)
                        } finally {
                            // Runs even if the toggle throws, so that one failure does not block
                            // all later toggles.
                            isTogglingDone = false
                        }
                    }
                }
            }
        }
    }

    private fun doCalendarItemClick(context: Context, intent: Intent) {
        DispatcherProvider.scope().launch {
            // A missing extra reads as 0L, and such an intent changes nothing.
            val time = intent.getLongExtra(EXTRA_CALENDAR_DAY_TIME_MILLS, 0L)
            if (time == 0L) return@launch
            AppWidgetDataCache.setDayScheduleAndCalendarWidgetDayTimeMills(time)
            // Marks the choice as manual. Without this, the next doRefresh would move the day back
            // to today.
            setManualModifyTime()
            doRefresh(context, isRefreshing = false, reloadSchedules = true)
        }
    }

    /**
     * month is +1 or -1. The new day is the 1st of the next or previous month at midnight. For
     * example, from the 31st of a month, adding one month lands on the last day of the next month,
     * because Calendar clamps the day, and DAY_OF_MONTH = 1 then moves it to the 1st. Only a
     * logged-in user with the stored vip flag may page. Without that flag the widget is only
     * redrawn.
     */
    private fun doMonthIncreaseClick(context: Context, month: Int) {
        DispatcherProvider.scope().launch {
            if (!FlutterMethodChannelModel.canEnterMainPage()) {
                // This branch runs when canEnterMainPage() is false. Note that doRefresh resets
                // the day to today whenever it finds the user is not logged in.
                val time = AppWidgetDataCache.getDayScheduleAndCalendarWidgetDayTimeMills()
                AppWidgetDataCache.setDayScheduleAndCalendarWidgetDayTimeMills(Calendar.getInstance().apply {
                    timeInMillis = time
                    add(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis)
                setManualModifyTime()
                doRefresh(context, isRefreshing = false, reloadSchedules = true)
            } else {
                // The vip flag is read from the preference store and is false when it was never
                // written.
                val isVip = AppCoroutineHolder.preferenceStore.getValueFlow(booleanPreferencesKey("current_account_is_vip"), false).first()
                if (isVip) {
                    val time = AppWidgetDataCache.getDayScheduleAndCalendarWidgetDayTimeMills()
                    AppWidgetDataCache.setDayScheduleAndCalendarWidgetDayTimeMills(Calendar.getInstance().apply {
                        timeInMillis = time
                        add(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis)
                    setManualModifyTime()
                    doRefresh(context, isRefreshing = false, reloadSchedules = true)
                } else {
                    doRefresh(context, isRefreshing = false, reloadSchedules = false)
                }
            }
        }
    }

    // A day chosen by hand is kept by the refreshes of the next 5 minutes (see doRefresh).
    private suspend fun setManualModifyTime() {
        AppCoroutineHolder.preferenceStore.putLong(KEY_LAST_MODIFY_DAY_TIME_MILLS_MANUAL, System.currentTimeMillis())
    }

    /**
     * Called right after a reload stores new schedules, so a mark set by doScheduleItemClick lasts
     * until the next reload.
     */
    private fun clearIsChecking() {
        AppWidgetDataCache.clearIsCheckingByKey(KEY_IS_CHECKING)
    }

    internal fun setIsChecking(taskId: Int) {
        AppWidgetDataCache.setIsChecking(KEY_IS_CHECKING, taskId)
    }

    /**
     * Steps run in this order: find the placed instances, optionally show the spinner, decide the
     * login state, maybe reset the chosen day, reload schedules if allowed, and then redraw each
     * instance. The day has to be settled before getDays runs, because the query range comes from
     * it. Any throwable is passed to CrashReporter, and the instances keep whatever was last
     * pushed to them.
     */
    private suspend fun doRefresh(context: Context,
                                  isRefreshing: Boolean,
                                  reloadSchedules: Boolean,
                                  syncCheckLogin: Boolean = true) {
        try {
            // Returns early when no instance is placed, so nothing is queried and no cache is
            // written.
            val manager = AppWidgetManager.getInstance(context) ?: return
            val appWidgetIds = manager.getAppWidgetIds(ComponentName(context, DaySchedulesAndCalendarWidget4x2::class.java))
            if (appWidgetIds == null || appWidgetIds.isEmpty()) {
                return
            }
            // This outer beginTime times the whole pass. The beginTime declared inside the reload
            // block is scoped to that block and does not replace it at the diffMills line.
            val beginTime = System.currentTimeMillis()
            if (isRefreshing) {
                appWidgetIds.forEach {
                    setWidgetRemoteViewRefreshing(context, it)
                }
            }
            // With syncCheckLogin the channel is asked and its answer is cached. Without it, the
            // value cached by the last synced pass is used.
            val isLogin = if (syncCheckLogin) {
                val l = FlutterMethodChannelModel.canEnterMainPage()
                AppWidgetDataCache.setDayScheduleAndCalendarWidgetIsLogin(l)
                l
            } else {
                AppWidgetDataCache.getDayScheduleAndCalendarWidgetIsLogin()
            }
            // A manually chosen day falls back to today once it is more than 5 minutes old
            if (!isLogin || (AppCoroutineHolder.preferenceStore.getValueFlow(longPreferencesKey(KEY_LAST_MODIFY_DAY_TIME_MILLS_MANUAL), 0L).first() - System.currentTimeMillis()).absoluteValue > 300000L) {
                // Example: a day is chosen by hand at 10:00:00. A refresh at 10:04 gives a gap of
                // 240000 ms, so the day is kept. A refresh at 10:06 gives 360000 ms, so the day is
                // reset. If the key was never written, it reads as 0 and the gap is always large.
                // absoluteValue makes a stored time in the future count by its distance too.
                AppWidgetDataCache.setDayScheduleAndCalendarWidgetDayTimeMills(Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis)
            }
            if (isLogin) {
                // needVip() returns true, so the stored vip flag alone decides whether schedules
                // are reloaded.
                if (!needVip() || AppCoroutineHolder.preferenceStore.getValueFlow(booleanPreferencesKey("current_account_is_vip"), false).first()) {
                    if (reloadSchedules) {
                        // The query covers the whole padded grid and not just the chosen day. The
                        // range runs from midnight of the first grid day up to, but not including,
                        // midnight after the last one. Every calendar cell and any day picked
                        // within the grid can then be served from the cache.
                        val scheduleRangeDays = getDays()
                        val beginTime = Calendar.getInstance().apply {
                            timeInMillis = scheduleRangeDays.first()
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }.timeInMillis
                        val endTime = Calendar.getInstance().apply {
                            timeInMillis = scheduleRangeDays.last()
                            add(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }.timeInMillis
                        // Asked with showDone = false, and the result replaces the whole cached
                        // list.
                        val schedules = FlutterMethodChannelModel.querySchedulesByTimeRange(beginTime, endTime, showDone = false)
                        setSchedules(schedules)
                        clearIsChecking()
                    }
                }
            }
            val endTime = System.currentTimeMillis()
            // Example: with isRefreshing, a pass of 120 ms shows the one-shot animation layout. A
            // pass of 800 ms shows the still layout.
            val diffMills = (endTime - beginTime).absoluteValue
            appWidgetIds.forEach {
                updateWidgetRemoteView(context, it, isLogin, isRefreshing && diffMills <= 300L)
            }
        } catch (t: Throwable) {
            CrashReporter.reportWechatError(t, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }

    /**
     * 加载数据中
     *
     * @param context
     * @param appWidgetId
     */
    private fun setWidgetRemoteViewRefreshing(context: Context, appWidgetId: Int) {
        // updateAppWidget replaces the widget's whole view. Until updateWidgetRemoteView pushes a
        // complete one, the widget shows the layout's defaults with only the animated refresh view
        // added.
        val views = RemoteViews(context.packageName, R.layout.appwidget_day_schedules_and_calendar_4x2).apply {
            removeAllViews(R.id.refresh_container)
            addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim))
        }
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    /**
     * Builds one of three states: not logged in, logged in without the vip flag, and logged in
     * with it. The header, the weekday names, the month title, the calendar adapter and the
     * container click are set in all three states. The view ends with one updateAppWidget call.
     */
    internal suspend fun updateWidgetRemoteView(context: Context,
                                                appWidgetId: Int,
                                                isLogin: Boolean,
                                                showRefreshAnim: Boolean) {
        val views = RemoteViews(context.packageName, R.layout.appwidget_day_schedules_and_calendar_4x2)

        // themeColorHex() is called on the main dispatcher. If it throws, or returns null, the
        // color falls back to R.color.primary.
        val themeColorHex = try {
            withContext(Dispatchers.Main) {
                themeColorHex()
            }
        } catch (e: Exception) {
            null
        }
        val themeColor = themeColorHex?.let { Color.parseColor(it) } ?: ContextCompat.getColor(context, R.color.primary)
        views.setInt(R.id.icon, "setColorFilter", themeColor)
        views.setTextColor(R.id.title, themeColor)

        views.setTextViewText(R.id.title, AppHolder.getString(R.string.appwidget_title_schedule))
        views.setTextViewText(R.id.name, getSubTitle())

        // A weekBegin of 0 puts Sunday first, and any other value puts Monday first. getDays uses
        // the same rule, so the headers line up with the grid columns.
        if (AppWidgetDataCache.getWeekBegin() == 0) {
            views.setTextViewText(R.id.week_name_1, AppHolder.getString(R.string.sunday_brief))
            views.setTextViewText(R.id.week_name_2, AppHolder.getString(R.string.monday_brief))
            views.setTextViewText(R.id.week_name_3, AppHolder.getString(R.string.tuesday_brief))
            views.setTextViewText(R.id.week_name_4, AppHolder.getString(R.string.wednesday_brief))
            views.setTextViewText(R.id.week_name_5, AppHolder.getString(R.string.thursday_brief))
            views.setTextViewText(R.id.week_name_6, AppHolder.getString(R.string.friday_brief))
            views.setTextViewText(R.id.week_name_7, AppHolder.getString(R.string.saturday_brief))
        } else {
            views.setTextViewText(R.id.week_name_1, AppHolder.getString(R.string.monday_brief))
            views.setTextViewText(R.id.week_name_2, AppHolder.getString(R.string.tuesday_brief))
            views.setTextViewText(R.id.week_name_3, AppHolder.getString(R.string.wednesday_brief))
            views.setTextViewText(R.id.week_name_4, AppHolder.getString(R.string.thursday_brief))
            views.setTextViewText(R.id.week_name_5, AppHolder.getString(R.string.friday_brief))
            views.setTextViewText(R.id.week_name_6, AppHolder.getString(R.string.saturday_brief))
            views.setTextViewText(R.id.week_name_7, AppHolder.getString(R.string.sunday_brief))
        }

        if (isLogin) {
            // The same gate as in doRefresh, read again from the preference store for this redraw.
            if (!needVip() || AppCoroutineHolder.preferenceStore.getValueFlow(booleanPreferencesKey("current_account_is_vip"), false).first()) {
                views.setViewVisibility(R.id.need_vip, View.GONE)
                views.setViewVisibility(R.id.content, View.VISIBLE)
                views.setViewVisibility(R.id.refresh_container, View.VISIBLE)
                views.setViewVisibility(R.id.add_container, View.VISIBLE)
                views.setViewVisibility(R.id.month_increase, View.VISIBLE)
                views.setViewVisibility(R.id.month_decrease, View.VISIBLE)
                views.setViewVisibility(R.id.eyes, View.VISIBLE)

                views.setImageViewResource(R.id.icon_eyes, if (getCloseEyes()) R.drawable.ic_close_eyes else R.drawable.ic_open_eyes)
                // getDaySchedules filters the cached grid list to the chosen day. An empty result
                // shows the hint instead of the list.
                if (getDaySchedules().isEmpty()) {
                    views.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                    views.setViewVisibility(R.id.list, View.GONE)
                    views.setTextViewText(R.id.no_data_hint,
                        AppHolder.app.getString(R.string.day_schedules_and_calendar_widget_no_data_hint))
                } else {
                    views.setViewVisibility(R.id.no_data_hint, View.GONE)
                    views.setViewVisibility(R.id.list, View.VISIBLE)
                    // Set up the collection
                    val intent = Intent(context, DaySchedulesRemoteViewService::class.java)
                    // The data Uri includes appWidgetId, so each instance gets an intent that
                    // compares as different. Each instance then keeps its own list adapter instead
                    // of sharing one.
                    intent.data = Uri.fromParts(ContentResolver.SCHEME_CONTENT, AppWidgetDataCache.getListRemoteViewsServiceKey("${appWidgetId}_list"), null)
                    views.setRemoteAdapter(R.id.list, intent)
                    // Makes the list's RemoteViewsFactory load its data again, so rows follow the
                    // cache that was just written.
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)

                    // 点击事件，模板
                    if (Build.VERSION.SDK_INT >= 31) {
                        // For this piece of code, FLAG_MUTABLE is require to get fill-in content
                        val clickIntent = Intent(context, DaySchedulesAndCalendarWidget4x2::class.java)
                        clickIntent.action = ACTION_SCHEDULE_ITEM_CLICK
                        val clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                        views.setPendingIntentTemplate(R.id.list, clickPI)
                    } else {
                        // Before API 31 a PendingIntent is mutable unless it is created with
                        // FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT alone therefore still lets each
                        // row's fill-in intent add its extras.
                        val clickIntent = Intent(context, DaySchedulesAndCalendarWidget4x2::class.java)
                        clickIntent.action = ACTION_SCHEDULE_ITEM_CLICK
                        val clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                        views.setPendingIntentTemplate(R.id.list, clickPI)
                    }
                }
                // The container is cleared first, so it holds exactly one child: the one-shot
                // animation or the still icon.
                views.removeAllViews(R.id.refresh_container)
                if (showRefreshAnim) {
                    views.addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim_once))
                } else {
                    views.addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_no_anim))
                }
                // 眼睛点击事件
                views.setOnClickPendingIntent(R.id.eyes, PendingIntent.getBroadcast(context, 0, Intent(ACTION_EYES_CLICK).apply {
                    // These broadcasts share request code 0 but carry different actions. Their
                    // PendingIntents therefore stay separate and do not overwrite each other. The
                    // explicit component delivers each one to this provider.
                    `package` = AppHolder.app.packageName
                    component = ComponentName(context, DaySchedulesAndCalendarWidget4x2::class.java)
                }, PendingIntent.FLAG_IMMUTABLE))
                // 刷新点击事件
                views.setOnClickPendingIntent(R.id.refresh_container, PendingIntent.getBroadcast(context, 0, Intent(ACTION_UPDATE_BY_CLICK).apply {
                    `package` = AppHolder.app.packageName
                    component = ComponentName(context, DaySchedulesAndCalendarWidget4x2::class.java)
                }, PendingIntent.FLAG_IMMUTABLE))
                // 添加提醒事件
                views.setOnClickPendingIntent(R.id.add_container, PendingIntent.getActivity(context, 1, Intent(context, MainActivity::class.java).apply {
                    // The add-schedule, vip and container activity intents use request codes 1, 2
                    // and 0.
                    putExtra("open_add_schedule_page", true)
                }, PendingIntent.FLAG_IMMUTABLE))
                // 左翻页
                views.setOnClickPendingIntent(R.id.month_decrease, PendingIntent.getBroadcast(context, 0, Intent(ACTION_CALENDAR_MONTH_DECREASE).apply {
                    `package` = AppHolder.app.packageName
                    component = ComponentName(context, DaySchedulesAndCalendarWidget4x2::class.java)
                }, PendingIntent.FLAG_IMMUTABLE))
                // 右翻页
                views.setOnClickPendingIntent(R.id.month_increase, PendingIntent.getBroadcast(context, 0, Intent(ACTION_CALENDAR_MONTH_INCREASE).apply {
                    `package` = AppHolder.app.packageName
                    component = ComponentName(context, DaySchedulesAndCalendarWidget4x2::class.java)
                }, PendingIntent.FLAG_IMMUTABLE))
            } else {
                views.setViewVisibility(R.id.need_vip, View.VISIBLE)
                views.setViewVisibility(R.id.content, View.GONE)
                // The image shown behind the vip prompt comes from needVipBg().
                views.setImageViewResource(R.id.need_vip_bg, needVipBg())
                // open vip page
                views.setOnClickPendingIntent(R.id.need_vip, PendingIntent.getActivity(context, 2, Intent(context, MainActivity::class.java).apply {
                    putExtra("open_purchase_vip_page", true)
                }, PendingIntent.FLAG_IMMUTABLE))
            }
        } else {
            // When not logged in, the content area stays visible but the refresh, add, paging and
            // eye controls are hidden. The list gives way to the login hint, while the calendar
            // below is still drawn.
            views.setViewVisibility(R.id.need_vip, View.GONE)
            views.setViewVisibility(R.id.content, View.VISIBLE)
            views.setViewVisibility(R.id.refresh_container, View.GONE)
            views.setViewVisibility(R.id.add_container, View.GONE)
            views.setViewVisibility(R.id.month_increase, View.GONE)
            views.setViewVisibility(R.id.month_decrease, View.GONE)
            views.setViewVisibility(R.id.eyes, View.GONE)

            views.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
            views.setViewVisibility(R.id.list, View.GONE)
            views.setTextViewText(R.id.no_data_hint,
                SpannableStringBuilder().apply {
                    append(AppHolder.app.getString(R.string.not_login_no_data))
                    append(", ")
                    // "click to login" is shown in the link color
                    val start = length
                    append(AppHolder.app.getString(R.string.click_login))
                    val end = length
                    // The span covers only [start, end) and is exclusive at both ends, so text
                    // appended later does not take the link color.
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(AppHolder.app, R.color.link)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
        }

        // The month title and calendar depend only on the chosen day, so they are set whatever the
        // login or vip state.
        views.setTextViewText(R.id.month_title, getMonthTitle())
        // Set up the collection
        val intent2 = Intent(context, CalendarRemoteViewsService::class.java)
        // The "_calendar" suffix keeps this adapter's Uri apart from the "_list" one for the same
        // instance.
        intent2.data = Uri.fromParts(ContentResolver.SCHEME_CONTENT, AppWidgetDataCache.getListRemoteViewsServiceKey("${appWidgetId}_calendar"), null)
        views.setRemoteAdapter(R.id.calendar, intent2)
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.calendar)
        // 点击事件，模板
        if (Build.VERSION.SDK_INT >= 31) {
            // For this piece of code, FLAG_MUTABLE is require to get fill-in content
            val clickIntent = Intent(context, DaySchedulesAndCalendarWidget4x2::class.java)
            clickIntent.action = ACTION_CALENDAR_ITEM_CLICK
            val clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            views.setPendingIntentTemplate(R.id.calendar, clickPI)
        } else {
            val clickIntent = Intent(context, DaySchedulesAndCalendarWidget4x2::class.java)
            clickIntent.action = ACTION_CALENDAR_ITEM_CLICK
            val clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            views.setPendingIntentTemplate(R.id.calendar, clickPI)
        }

        // The launch intent for the app's own package gets an extra and is tied to the root
        // container.
        views.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)?.apply {
                putExtra("select_home_biz_module_schedule", true)
            },
            PendingIntent.FLAG_IMMUTABLE
        ))

        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    /**
     * Returns true unconditionally, so each vip check in this class comes down to the stored vip
     * flag.
     */
    private fun needVip(): Boolean {
        return true
    }

    private fun needVipBg(): Int {
        return R.drawable.day_schedules_and_calendar_appwidget_4x2_preview_image
    }

    /**
     * The chosen day as stored in AppWidgetDataCache. The code paths shown here always write it as
     * a midnight value.
     */
    private fun getDayTimeMills(): Long {
        return AppWidgetDataCache.getDayScheduleAndCalendarWidgetDayTimeMills()
    }

    /**
     * Chooses the pattern by year. A day in another year uses "yyyy/M/d". A day in the current
     * year uses M plus the localized month string plus d plus the localized day string. For
     * example, the 5th of March of the current year gives "3", the month string, "5" and the day
     * string.
     */
    private fun getSubTitle(): String {
        val nowTime = System.currentTimeMillis()
        val dayTimeMills = getDayTimeMills()
        val nowCalendar = Calendar.getInstance().apply { timeInMillis = nowTime }
        val dayCalendar = Calendar.getInstance().apply { timeInMillis = dayTimeMills }
        val format = if (nowCalendar[Calendar.YEAR] != dayCalendar[Calendar.YEAR]) {
            "yyyy/M/d"
        } else {
            "M" + AppHolder.app.getString(R.string.month) + "d" + AppHolder.app.getString(R.string.day)
        }
        @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(Date(dayTimeMills))
    }

    /**
     * Builds a month title the same way. A day in another year gets "yyyy" and the localized year
     * string in front of "M" and the month string, while the current year shows only the month
     * part.
     */
    private fun getMonthTitle(): String {
        val nowTime = System.currentTimeMillis()
        val dayTimeMills = getDayTimeMills()
        val nowCalendar = Calendar.getInstance().apply { timeInMillis = nowTime }
        val dayCalendar = Calendar.getInstance().apply { timeInMillis = dayTimeMills }
        val format = (if (nowCalendar[Calendar.YEAR] != dayCalendar[Calendar.YEAR]) {
            "yyyy"+AppHolder.app.getString(R.string.year)
        }else{
            ""
        }) + "M" + AppHolder.app.getString(R.string.month)
        @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(Date(dayTimeMills))
    }

    /**
     * A schedule belongs to the chosen day when the year, month and day of its realBeginTime match
     * in the default time zone. Any time within the day therefore counts. The cached order is
     * kept, and the schedule row click indexes into this filtered list.
     */
    private fun getDaySchedules(): List<Schedule> {
        val dayTimeMills = getDayTimeMills()
        return getSchedules().filter { schedule->
            val realBeginTime = schedule.realBeginTime
            val c = Calendar.getInstance().apply { timeInMillis = realBeginTime }
            val dayCalendar = Calendar.getInstance().apply { timeInMillis = dayTimeMills }
            c[Calendar.YEAR] == dayCalendar[Calendar.YEAR] && c[Calendar.MONTH] == dayCalendar[Calendar.MONTH] && c[Calendar.DAY_OF_MONTH] == dayCalendar[Calendar.DAY_OF_MONTH]
        }
    }

    /**
     * Collects the days of the chosen month and pads them to whole weeks. Example with
     * Monday-first weeks: a 30-day month starting on a Wednesday gets Tuesday and Monday in front.
     * It ends on a Thursday, so Friday, Saturday and Sunday are added after, giving 35 days or
     * five rows.
     */
    private fun getDays(): List<Long> {
        val days = mutableListOf<Long>()
        val dayTimeMills = getDayTimeMills()
        var targetDay = Calendar.getInstance().apply {
            timeInMillis = dayTimeMills
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        var isSameMonth = true
        while (isSameMonth) {
            val c = Calendar.getInstance().apply { timeInMillis = targetDay }
            val dayCalendar = Calendar.getInstance().apply { timeInMillis = dayTimeMills }
            // The walk stops at the first day that falls outside the chosen month.
            if (c[Calendar.YEAR] == dayCalendar[Calendar.YEAR] && c[Calendar.MONTH] == dayCalendar[Calendar.MONTH]) {
                days.add(targetDay)
                targetDay = Calendar.getInstance().apply {
                    timeInMillis = targetDay
                    // Calendar.add keeps midnight local time even on days shorter or longer than
                    // 24 hours, which adding a fixed 86400000 would not.
                    add(Calendar.DAY_OF_MONTH, 1)
                }.timeInMillis
            } else {
                isSameMonth = false
            }
        }
        // Pad the month to whole weeks
        val weekBeginSetting = AppWidgetDataCache.getWeekBegin()
        val weekBegin =  if (weekBeginSetting == 0) {
            Calendar.SUNDAY
        } else {
            Calendar.MONDAY
        }
        val weekEnd = if (weekBeginSetting == 0) {
            Calendar.SATURDAY
        } else {
            Calendar.SUNDAY
        }
        val firstDay = Calendar.getInstance().apply { timeInMillis = days.first() }
        // Steps back one day at a time until the week's first weekday is reached. Each padding day
        // is inserted at the front.
        while (firstDay[Calendar.DAY_OF_WEEK] != weekBegin) {
            firstDay.add(Calendar.DAY_OF_MONTH, -1)
            days.add(0, firstDay.timeInMillis)
        }
        val lastDay = Calendar.getInstance().apply { timeInMillis = days.last() }
        while (lastDay[Calendar.DAY_OF_WEEK] != weekEnd) {
            lastDay.add(Calendar.DAY_OF_MONTH, 1)
            days.add(lastDay.timeInMillis)
        }
        // Returns the days in ascending order. doRefresh uses first() and last() as the bounds of
        // the schedule query.
        return days.sorted()
    }

    companion object {
        @Volatile
        private var togglingDone = false

        private const val KEY_EYE_CLOSE = "day_schedules_and_calendar_eye_close"
        private const val KEY_DAY_SCHEDULES_AND_CALENDAR_CACHE = "day_schedules_and_calendar_cache"

        /**
         * Internal, so other classes in this module can build intents with these actions.
         * onReceive matches the same strings.
         */
        internal const val ACTION_EYES_CLICK = "day_schedules_and_calendar_app_widget_4x2_action_eyes_click"
        internal const val ACTION_UPDATE_BY_CLICK = "day_schedules_and_calendar_app_widget_4x2_action_update_by_click"
        internal const val ACTION_SCHEDULE_ITEM_CLICK = "day_schedules_and_calendar_schedules_app_widget_action_schedule_item_click"
        internal const val ACTION_CALENDAR_ITEM_CLICK = "day_schedules_and_calendar_schedules_app_widget_action_calendar_item_click"
        internal const val ACTION_CALENDAR_MONTH_INCREASE = "day_schedules_and_calendar_app_widget_4x2_action_month_increase"
        internal const val ACTION_CALENDAR_MONTH_DECREASE = "day_schedules_and_calendar_app_widget_4x2_action_month_decrease"
        /**
         * Carries a calendar cell's day in millis. doCalendarItemClick treats 0 as missing.
         */
        internal const val EXTRA_CALENDAR_DAY_TIME_MILLS = "day_schedules_and_calendar_app_widget_extra_calendar_day_time_mills"

        /**
         * Internal, so code outside this class can read the checking mark by the same key.
         */
        internal const val KEY_IS_CHECKING = "key_day_schedules_and_calendar_widget_4x2_is_checking"
        private const val KEY_LAST_MODIFY_DAY_TIME_MILLS_MANUAL = "day_schedules_and_calendar_last_modify_day_time_mills_manual"
    }

}
