package com.teldelio.schedule.appwidget.baseschedulelist2x2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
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
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.BaseAppWidgetProvider
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlin.math.absoluteValue
import unnamed.AppCoroutineHolder
import unnamed.AppHolder
import unnamed.CrashReporter
import unnamed.DispatcherProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * T is the class of the list's RemoteViewsService. Subclasses supply the cache keys, texts, query
 * time range and the three action strings that onReceive dispatches on.
 */
abstract class BaseScheduleListWidget2x2<T> : BaseAppWidgetProvider() {
    abstract val appWidgetTitle: String
    abstract val appWidgetSubTitle: String
    abstract val dataStoreKeySchedules: String
    abstract val querySchedulesFromTime: Long
    abstract val querySchedulesEndTime: Long
    abstract val dataStoreKeyEyeClose: String
    abstract val noDataHint: String
    /**
     * This key holds the index of the row that is being toggled. toggleScheduleItem sets it, and
     * doRefresh clears it after it stores a fresh list.
     */
    abstract fun getIsCheckingKey(): String
    abstract val listRemoteViewsServiceClazz: Class<T>
    /**
     * The three action strings are compared in onReceive after two fixed literals. An action equal
     * to one of those literals is handled by the earlier branch.
     */
    abstract val serviceIntentActionEyesClick: String
    abstract val serviceIntentActionUpdateByClick: String
    abstract val serviceIntentActionScheduleItemClick: String

    /**
     * 是否是待办列表
     */
    open val isTodo: Boolean
        get() = false

    /**
     * 是否需要会员权益
     */
    open fun needVip(): Boolean = false

    /**
     * 需要会员权益的背景
     */
    open fun needVipBg(): Int? = null

    /**
     * 是否查询过期的日程列表
     */
    open val isQueryExpiredSchedulesList: Boolean
        get() = false

    // 是否正在切换日程的完成状态
    protected var isTogglingDone: Boolean
        get() = javaClass in togglingClasses
        set(value) {
            // The getter checks this subclass's Class in the shared set, so all instances of one
            // widget class see the same flag. The set is concurrent because coroutines on other
            // threads clear the flag.
            if (value) togglingClasses.add(javaClass) else togglingClasses.remove(javaClass)
        }

    /**
     * The following helpers forward to AppWidgetDataCache under this subclass's keys, so separate
     * widget classes keep separate eyes, list and checking state.
     */
    protected fun getCloseEyes(): Boolean {
        return AppWidgetDataCache.getCloseEyes(dataStoreKeyEyeClose)
    }

    protected fun setCloseEyes(isVisible: Boolean) {
        AppWidgetDataCache.setCloseEyes(dataStoreKeyEyeClose, isVisible)
    }

    protected fun getSchedules(): List<Schedule> {
        return AppWidgetDataCache.getSchedules(dataStoreKeySchedules)
    }

    protected fun setSchedules(schedules: List<Schedule>) {
        AppWidgetDataCache.setSchedules(dataStoreKeySchedules, schedules)
    }

    protected fun clearIsChecking() {
        AppWidgetDataCache.clearIsCheckingByKey(getIsCheckingKey())
    }

    protected fun setIsChecking(index: Int) {
        AppWidgetDataCache.setIsChecking(getIsCheckingKey(), index)
    }

    /**
     * A subclass that overrides this layout must still contain every view id that
     * updateWidgetRemoteView and setWidgetRemoteViewRefreshing reference.
     */
    open val appwidgetLayoutId: Int
        get() = R.layout.appwidget_schedule_list_2x2

    override fun onReceive(context: Context, intent: Intent) {
        // The super call runs first so the framework's own dispatch (for example onUpdate)
        // happens. Actions that match no branch get no further handling.
        super.onReceive(context, intent)
        when (intent.action) {
            "schedules_app_widget_action_update" -> {
                // This generic update action refreshes without the spinner and without a Flutter
                // sync first.
                doRefresh(context, refreshing = false, querySchedules = true)
            }

            serviceIntentActionUpdateByClick -> {
                // 从 flutter 端同步日程
                FlutterMethodChannelModel.syncSchedule()
                // A tap on refresh first requests a Flutter sync, then refreshes with refreshing =
                // true so the spinner appears at once.
                doRefresh(context, refreshing = true, querySchedules = true)
            }

            "schedules_app_widget_vip_changed" -> {
                // The VIP change only affects widgets gated by needVip, so the others skip the
                // work.
                if (needVip()) {
                    // 只有需要会员的小组件才刷新
                    doRefresh(context, refreshing = false, querySchedules = true)
                }
            }

            serviceIntentActionEyesClick -> {
                doEyesClick(context)
            }

            serviceIntentActionScheduleItemClick -> {
                doScheduleItemClick(context, intent)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // 为保证日程总是最新的，从 flutter 端同步一次
        FlutterMethodChannelModel.syncSchedule()
        // The passed appWidgetIds are ignored; doRefresh looks up every instance of this class
        // itself.
        doRefresh(context, refreshing = false, querySchedules = true)
    }

    private fun doScheduleItemClick(context: Context, intent: Intent) {
        // These extras come from the list item's fill-in intent, merged into the template set at
        // 352. Both default to -1 when they are absent.
        val scheduleItemClickType =
            intent.getIntExtra(
                "schedules_app_widget_extra_schedule_item_click_type",
                -1
            )
        val scheduleIndex =
            intent.getIntExtra(
                "schedules_app_widget_extra_schedule_item_click_schedule_id",
                -1
            )
        when (scheduleItemClickType) {
            // Only click type 2 (toggle done) is handled; other types, including the default -1,
            // do nothing.
            2 -> {
                // While a toggle coroutine for this widget class runs, later taps are dropped
                // rather than queued.
                if (!isTogglingDone) {
                    isTogglingDone = true
                    DispatcherProvider.scope().launch {
                        try {
                            toggleScheduleItem(
                                context = context,
                                scheduleIndex = scheduleIndex
                            )
                        } catch (e: Throwable) {
                            CrashReporter.reportWechatError(
                                e,
                                "[小组件异常]",
                                FlutterMethodChannelModel,
                                "n_app_widget"
                            )
                        }
                        // This runs after the catch, so the flag clears whether the toggle
                        // succeeds or throws. Throwable also covers cancellation.
                        isTogglingDone = false
                    }
                }
            }
        }
    }

    /**
     * 切换闭眼状态
     */
    private fun doEyesClick(context: Context) {
        // The eyes flag is flipped once and then every instance is redrawn, so all instances of
        // the class show the same state.
        DispatcherProvider.scope().launch {
            try {
                val appWidgetManager = AppWidgetManager.getInstance(context) ?: return@launch
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        this@BaseScheduleListWidget2x2::class.java
                    )
                )
                    ?: return@launch
                if (appWidgetIds.isNotEmpty()) {
                    // The flag only flips when at least one instance exists. isLogin = true is
                    // passed because the eyes button is wired only in the logged-in layout.
                    setCloseEyes(!getCloseEyes())
                    appWidgetIds.forEach {
                        updateWidgetRemoteView(
                            context = context,
                            appWidgetId = it,
                            isLogin = true,
                            refreshOnce = false
                        )
                    }
                }
            } catch (e: Throwable) {
                CrashReporter.reportWechatError(
                    e,
                    "[小组件异常]",
                    FlutterMethodChannelModel,
                    "n_app_widget"
                )
            }
        }
    }

    /**
     * First the tapped index is recorded under the checking key and every instance is redrawn, so
     * the list is rebuilt with that marker. Only then is the schedule looked up and toggled.
     */
    private suspend fun toggleScheduleItem(context: Context, scheduleIndex: Int) {
        // 没有注册小组件
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                this::class.java
            )
        )
            ?: return
        if (appWidgetIds.isNotEmpty()) {
            // 有注册的小组件，在对应日程加动画
            setIsChecking(scheduleIndex)
            appWidgetIds.forEach {
                updateWidgetRemoteView(
                    context = context,
                    appWidgetId = it,
                    isLogin = true,
                    refreshOnce = false
                )
            }
        }
        // 切换日程
        val schedule = getSchedules().getOrNull(scheduleIndex) ?: return
        FlutterMethodChannelModel.toggleScheduleDone(schedule)
    }

    /**
     * @param refreshOnce 本次只转动一次
     */
    protected suspend fun updateWidgetRemoteView(
        context: Context,
        appWidgetId: Int,
        isLogin: Boolean,
        refreshOnce: Boolean,
    ) {
        // Builds the whole view from scratch on each call and pushes it at the end with
        // updateAppWidget. There are three states: not logged in, VIP required, and the list.
        val views = RemoteViews(context.packageName, appwidgetLayoutId)

        // The theme color is read on the Main dispatcher. An empty string or any Exception falls
        // back to R.color.primary.
        val themeColorHex = try {
            withContext(Dispatchers.Main) {
                FlutterMethodChannelModel.getThemeColor().takeIf { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            null
        }

        val colorValue = if (themeColorHex != null) {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A string it cannot parse
            // throws here, and the exception reaches the catch in the launching coroutine.
            Color.parseColor(themeColorHex)
        } else {
            ContextCompat.getColor(context, R.color.primary)
        }
        // This calls ImageView.setColorFilter(int) by name, tinting the icon with the same color
        // as the title.
        views.setInt(
            R.id.icon,
            "setColorFilter",
            colorValue
        )

        views.setTextViewText(R.id.title, appWidgetTitle)
        views.setTextColor(R.id.title, colorValue)
        views.setTextViewText(R.id.name, appWidgetSubTitle)
        // 检查登录
        if (!isLogin) {
            // 未登录
            views.setViewVisibility(R.id.need_vip, View.GONE)
            // In the logged-out state, content stays visible only to show the login hint; the
            // refresh, add, eyes and list views are hidden.
            views.setViewVisibility(R.id.content, View.VISIBLE)
            views.setViewVisibility(R.id.refresh_container, View.GONE)
            views.setViewVisibility(R.id.add_container, View.GONE)
            views.setViewVisibility(R.id.eyes, View.GONE)
            views.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
            views.setViewVisibility(R.id.list, View.GONE)
            views.setTextViewText(R.id.no_data_hint, buildNoDataHint())
        } else {
            // isVip suspends to read the preference store, but only when the widget is VIP-gated.
            if (needVip() && !isVip()) {
                // 展示 开通会员 view
                views.setViewVisibility(R.id.need_vip, View.VISIBLE)
                views.setViewVisibility(R.id.content, View.GONE)

                // 设置开通会员背景图
                needVipBg()?.let { needVipBgDrawable ->
                    views.setImageViewResource(R.id.need_vip_bg, needVipBgDrawable)
                }

                // 设置点击事件
                val purchaseVipAction =
                    Intent(context, MainActivity::class.java).also {
                        it.putExtra(
                            "open_purchase_vip_page",
                            true
                        )
                    }
                // Request code 2 keeps this PendingIntent apart from the add (1 or 3) and
                // container (0 or 4) activity intents. Matching intents differ only by extras, so
                // FLAG_UPDATE_CURRENT would otherwise overwrite one with another's.
                views.setOnClickPendingIntent(
                    R.id.need_vip,
                    PendingIntent.getActivity(
                        context,
                        2,
                        purchaseVipAction,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } else {
                // 展示 list view
                views.setViewVisibility(R.id.need_vip, View.GONE)
                views.setViewVisibility(R.id.content, View.VISIBLE)
                views.setViewVisibility(R.id.refresh_container, View.VISIBLE)
                views.setViewVisibility(R.id.add_container, View.VISIBLE)
                views.setViewVisibility(R.id.eyes, if (isTodo) View.GONE else View.VISIBLE)
                views.setImageViewResource(
                    R.id.icon_eyes,
                    if (getCloseEyes()) R.drawable.ic_close_eyes else R.drawable.ic_open_eyes
                )

                // The list is shown only when the cached list is non-empty; otherwise the
                // subclass's noDataHint text is shown.
                if (getSchedules().isNullOrEmpty()) {
                    views.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                    views.setViewVisibility(R.id.list, View.GONE)
                    views.setTextViewText(R.id.no_data_hint, noDataHint)
                } else {
                    views.setViewVisibility(R.id.no_data_hint, View.GONE)
                    views.setViewVisibility(R.id.list, View.VISIBLE)
                    val listIntent = Intent(context, listRemoteViewsServiceClazz)
                    // Extras are ignored when intents are compared, so a per-widget data Uri is
                    // what gives each widget id its own adapter binding.
                    listIntent.data = Uri.fromParts(
                        "content", AppWidgetDataCache.getListRemoteViewsServiceKey(
                            appWidgetId.toString()
                        ), null
                    )
                    views.setRemoteAdapter(R.id.list, listIntent)
                    // This makes the list factory reload its data, so the freshly cached schedules
                    // appear even when the adapter binding is unchanged.
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
                        appWidgetId,
                        R.id.list
                    )
                    // List item clicks are broadcast back to this provider class with the
                    // item-click action. The row's fill-in extras then carry the click type and
                    // index.
                    val actionScheduleItemClick =
                        Intent(context, this@BaseScheduleListWidget2x2::class.java).apply {
                            action = serviceIntentActionScheduleItemClick
                        }
                    // 设置列表项模板
                    views.setPendingIntentTemplate(
                        R.id.list,
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            actionScheduleItemClick,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // 允许新增或删除要点击的元素
                                PendingIntent.FLAG_MUTABLE or
                                        // On S and later the template must be mutable, so the
                                        // system can merge each row's fill-in extras into it.
                                        PendingIntent.FLAG_UPDATE_CURRENT
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        )
                    )
                }
                // The refresh container is cleared first so that exactly one child remains.
                // refreshOnce chooses the one-turn animation; otherwise a static icon replaces any
                // running spinner.
                views.removeAllViews(R.id.refresh_container)
                if (refreshOnce) {
                    views.addView(
                        R.id.refresh_container,
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_common_app_widget_refresh_with_anim_once
                        )
                    )
                } else {
                    views.addView(
                        R.id.refresh_container,
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_common_app_widget_refresh_no_anim
                        )
                    )
                }

                // 设置闭眼行为
                val eyes = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(serviceIntentActionEyesClick).apply {
                        // Both the package and the component are explicit, so only this provider
                        // class receives the broadcast. The eyes and refresh broadcasts share
                        // request code 0 but differ by action, so they stay distinct
                        // PendingIntents.
                        setPackage(AppHolder.app.packageName)
                        component =
                            ComponentName(context, this@BaseScheduleListWidget2x2::class.java)
                    },
                    PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.eyes, eyes)

                // 设置刷新行为
                views.setOnClickPendingIntent(
                    R.id.refresh_container,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(serviceIntentActionUpdateByClick).apply {
                            setPackage(AppHolder.app.packageName)
                            component =
                                ComponentName(context, this@BaseScheduleListWidget2x2::class.java)
                        },
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )

                val requestCode = if (isTodo) {
                    3
                } else {
                    1
                }

                // 设置新增行为
                val addScheduleAction =
                    Intent(context, MainActivity::class.java).also {
                        it.putExtra(
                            if (isTodo) {
                                "open_add_todo_page"
                            } else {
                                "open_add_schedule_page"
                            }, true
                        )
                    }
                views.setOnClickPendingIntent(
                    R.id.add_container,
                    PendingIntent.getActivity(
                        context,
                        requestCode,
                        addScheduleAction,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }

        if (isTodo) {
            // 点击后调转到待办
            val intent =
                context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)
            intent?.putExtra(
                "select_home_biz_module_todo",
                true
            )
            val mainPendingIntent = PendingIntent.getActivity(
                context, 4, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.container, mainPendingIntent)
        } else {
            // 点击后调转到日程
            val intent =
                context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)
            intent?.putExtra(
                "select_home_biz_module_schedule",
                true
            )
            val mainPendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.container, mainPendingIntent)
        }

        // updateAppWidget replaces the full layout of this instance with the views built above.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    /**
     * This reads only the first value the preference flow emits, with false when the key is
     * missing.
     */
    private suspend fun isVip(): Boolean {
        return AppCoroutineHolder.preferenceStore.getValueFlow(
            booleanPreferencesKey("current_account_is_vip"),
            false
        ).first()
    }

    /**
     * Builds "<not_login_no_data>, <click_login>" and colors only the second part. For example, if
     * the first string is 10 characters long, start = 12 (after ", ") and end = 12 + the length of
     * the second string.
     */
    private fun buildNoDataHint(): CharSequence {
        val builder = SpannableStringBuilder()

        // 添加第一部分文本
        builder.append(
            AppHolder.app.getString(
                R.string.not_login_no_data
            )
        )
        builder.append(", ")

        // 记录第二部分文本的起始位置
        val start = builder.length

        // 添加第二部分文本
        builder.append(
            AppHolder.app.getString(
                R.string.click_login
            )
        )

        // 记录第二部分文本的结束位置
        val end = builder.length

        // 将第二部分文本设为链接颜色
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppHolder.app,
                    R.color.link
                )
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * refreshing shows the spinner and allows the one-turn animation; querySchedules controls
     * whether the cache is reloaded. All work runs in a coroutine, and any Throwable is reported
     * rather than thrown.
     */
    private fun doRefresh(
        context: Context,
        refreshing: Boolean,
        querySchedules: Boolean
    ) {
        DispatcherProvider.scope().launch {
            try {
                val appWidgetManager = AppWidgetManager.getInstance(context) ?: return@launch
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        this@BaseScheduleListWidget2x2::class.java
                    )
                )
                    ?: return@launch
                // With no placed instances there is nothing to draw, so even the query is skipped.
                if (appWidgetIds.isEmpty()) {
                    return@launch
                }
                // The start time is taken before the spinner and the query, so the elapsed time
                // covers the whole refresh.
                val oldMillis = System.currentTimeMillis()
                if (refreshing) {
                    appWidgetIds.forEach {
                        setWidgetRemoteViewRefreshing(
                            context,
                            it
                        )
                    }
                }
                val isLogin = FlutterMethodChannelModel.canEnterMainPage()
                if (isLogin) {
                    // When the user is logged out or lacks the required VIP, the cached list is
                    // left untouched; the rebuilt view shows the login or VIP state instead.
                    if (!needVip() || isVip()) {
                        if (querySchedules) {
                            val schedules = when {
                                isTodo -> {
                                    FlutterMethodChannelModel.queryTodoList(50)
                                }

                                isQueryExpiredSchedulesList -> {
                                    FlutterMethodChannelModel.queryExpiredSchedules(50)
                                }

                                else -> {
                                    FlutterMethodChannelModel.querySchedulesByTimeRange(
                                        querySchedulesFromTime,
                                        querySchedulesEndTime,
                                        false
                                    )
                                }
                            }
                            setSchedules(schedules)
                            // Any toggle marker is cleared only after the new list is stored, so
                            // the redraw below shows rows without the checking state.
                            clearIsChecking()
                        }
                    }
                }
                val nowMillis = System.currentTimeMillis()
                // currentTimeMillis is wall-clock time and can step back, so absoluteValue keeps
                // the difference non-negative. Example: a 120 ms refresh gives refreshOnce = true
                // and a one-turn animation, while 800 ms gives false and a static icon.
                val diffMillis = (nowMillis - oldMillis).absoluteValue
                appWidgetIds.forEach {
                    // 如果刷新没超过 300，那么刷新一次
                    // 会在 updateWidgetRemoteView 里面加上只刷新一次的效果
                    updateWidgetRemoteView(
                        context = context,
                        appWidgetId = it,
                        isLogin = isLogin,
                        refreshOnce = refreshing && diffMillis <= 300L
                    )
                }
            } catch (e: Throwable) {
                CrashReporter.reportWechatError(
                    e,
                    "[小组件异常]",
                    FlutterMethodChannelModel,
                    "n_app_widget"
                )
            }
        }
    }

    /**
     * Inflates the widget layout, replaces only the refresh container's child with the
     * continuously animating layout and pushes it at once. doRefresh follows this with a full
     * updateWidgetRemoteView.
     */
    protected fun setWidgetRemoteViewRefreshing(
        context: Context,
        appWidgetId: Int,
    ) {
        val views = RemoteViews(context.packageName, appwidgetLayoutId)
        views.removeAllViews(R.id.refresh_container)
        views.addView(
            R.id.refresh_container,
            RemoteViews(
                context.packageName,
                R.layout.layout_common_app_widget_refresh_with_anim
            )
        )
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)

    }

    /**
     * The set lives in the process, so a restarted process starts with no class marked as
     * toggling.
     */
    companion object {
        // Each broadcast reaches a new provider instance, so the flag is kept per widget class.
        private val togglingClasses = ConcurrentHashMap.newKeySet<Class<*>>()
    }
}
