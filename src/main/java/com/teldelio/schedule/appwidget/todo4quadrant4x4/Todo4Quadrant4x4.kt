package com.teldelio.schedule.appwidget.todo4quadrant4x4

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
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
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.reflect.TypeToken
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.data.Todo4QuadrantAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppCoroutineHolder
import unnamed.AppHolder
import unnamed.CrashReporter
import unnamed.GsonHolder
import unnamed.Logger2

/**
 * Android makes a new instance for each broadcast, so cross-call state sits in the companion or in
 * AppWidgetDataCache.
 */
class Todo4Quadrant4x4 : AppWidgetProvider() {

    val appwidgetLayoutId: Int
        get() = R.layout.appwidget_todo_4_quadrant_4x4

    /**
     * The same literal is read back in getSchedules, so both must change together.
     */
    val dataStoreKey: String
        get() = "KEY_TODAY_TODO_4_QUADRANT_APP_WIDGET_DATA_2x2_CACHE"

    /**
     * Work runs in a new MainScope coroutine, so callers return at once, and any throwable is
     * reported in onFailure. withAnim only matters when useCache is false. useCache redraws from
     * the persisted JSON without querying the app.
     */
    private fun doRefresh(context: Context, withAnim: Boolean, useCache: Boolean) {
        MainScope().launch {
            runCatching {
                // With no widget placed there is nothing to draw, so the app is not queried at
                // all.
                if (!hasInstalledInstances(context)) {
                    return@runCatching
                }

                val canAccessApp = FlutterMethodChannelModel.canEnterMainPage()
                val isVip = FlutterMethodChannelModel.isVip()

                // An empty or failing theme answer becomes null, so the color falls back to
                // R.color.primary.
                val themeHex = try {
                    withContext(Dispatchers.Main) { FlutterMethodChannelModel.getThemeColor().takeIf { it.isNotEmpty() } }
                } catch (e: Exception) {
                    null
                }
                val themeColor = themeHex?.let { hex -> Color.parseColor(hex) } ?: ContextCompat.getColor(context, R.color.primary)

                val appWidgetManager = AppWidgetManager.getInstance(context) ?: return@runCatching
                // Every id of this provider class gets the same content, and only the click
                // intents refer to the id.
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, this@Todo4Quadrant4x4.javaClass)) ?: return@runCatching

                for (appWidgetId in ids) {
                    val mRemoteViews = RemoteViews(context.packageName, appwidgetLayoutId)

                    mRemoteViews.setInt(R.id.icon, "setColorFilter", themeColor)
                    mRemoteViews.setTextColor(R.id.title, themeColor)

                    // The branch order sets priority: the login hint comes before the VIP check,
                    // so a non-VIP user who cannot enter the app still sees the login hint.
                    when {
                        !canAccessApp -> {
                            mRemoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)

                            mRemoteViews.setViewVisibility(R.id.todo_4_quadrant, View.GONE)

                            mRemoteViews.setViewVisibility(R.id.content, View.VISIBLE)

                            mRemoteViews.setViewVisibility(R.id.need_vip, View.GONE)

                            val sb = SpannableStringBuilder()

                            buildNotLoginHint(sb)

                            mRemoteViews.setTextViewText(R.id.no_data_hint, sb)
                        }
                        isVip -> {
                            mRemoteViews.setViewVisibility(R.id.no_data_hint, View.GONE)

                            mRemoteViews.setViewVisibility(R.id.todo_4_quadrant, View.VISIBLE)

                            mRemoteViews.setViewVisibility(R.id.content, View.VISIBLE)

                            mRemoteViews.setViewVisibility(R.id.need_vip, View.GONE)

                            // A missing or unparsable cache, or a null query result, returns from
                            // runCatching and ends the whole loop, so neither this widget nor any
                            // later id is updated in this pass.
                            val widgetData = if (useCache) {
                                val cache = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
                                parseCachedData(cache) ?: return@runCatching
                            } else {
                                val data = FlutterMethodChannelModel.queryTodo4Quadrant() ?: return@runCatching
                                // The new data is persisted before drawing, so a later cached
                                // refresh from a done-toggle sees these lists.
                                AppCoroutineHolder.preferenceStore.putValueWithRetry(
                                    stringPreferencesKey(dataStoreKey),
                                    GsonHolder.toJson(data)
                                )

                                // The one-shot refresh animation view replaces whatever sits in
                                // refresh_container.
                                if (withAnim) {
                                    mRemoteViews.removeAllViews(R.id.refresh_container)
                                    mRemoteViews.addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim_once))
                                }

                                // Fresh data supersedes any pending checking marks set by
                                // setIsChecking for all four quadrants.
                                clearIsChecking()
                                data
                            }

                            // Refreshes the in-memory copy that getSchedules and the list services
                            // read, on both the cached and the fresh path.
                            AppWidgetDataCache.setTodo4QuadrantCache(dataStoreKey, widgetData)

                            val quadrantViewIds = listOf(R.id.quadrant_1_no_data_hint, R.id.quadrant_2_no_data_hint, R.id.quadrant_3_no_data_hint, R.id.quadrant_4_no_data_hint)
                            val quadrantList = widgetData.quadrantList ?: emptyList()

                            // Indexes 0 to 3 line up with quadrantListIdList,
                            // listRemoteViewsServiceClazzList and actionItemClickList. For
                            // example, a quadrantList of two entries with the second list empty
                            // shows list 0 and hints 1, 2 and 3, because getOrNull gives null past
                            // the end.
                            repeat(4) { idx ->
                                val todoList = quadrantList.getOrNull(idx)?.todoList ?: emptyList()

                                if (todoList.isEmpty()) {
                                    mRemoteViews.setViewVisibility(quadrantListIdList[idx], View.GONE)
                                    mRemoteViews.setViewVisibility(quadrantViewIds[idx], View.VISIBLE)
                                } else {
                                    mRemoteViews.setViewVisibility(quadrantListIdList[idx], View.VISIBLE)
                                    mRemoteViews.setViewVisibility(quadrantViewIds[idx], View.GONE)

                                    val intent = Intent(context, listRemoteViewsServiceClazzList[idx]).apply {
                                        // Intent equality includes the data Uri, so a Uri built
                                        // from the widget id keeps each widget from reusing
                                        // another widget's list factory.
                                        data = Uri.fromParts("content", AppWidgetDataCache.getListRemoteViewsServiceKey(appWidgetId.toString()), null)
                                    }
                                    mRemoteViews.setRemoteAdapter(quadrantListIdList[idx], intent)
                                    // Makes the list service reload its rows even when the adapter
                                    // intent is unchanged.
                                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, quadrantListIdList[idx])

                                    val itemClickIntent = Intent(context, Todo4Quadrant4x4::class.java).apply {
                                        action = actionItemClickList[idx]
                                    }
                                    // Each quadrant has its own action, so the four templates stay
                                    // distinct even though they share request code 0.
                                    val pi = PendingIntent.getBroadcast(
                                        context,
                                        0,
                                        itemClickIntent,
                                        if (Build.VERSION.SDK_INT >= 31) {
                                            // On API 31 and above the template must be mutable so
                                            // each row's fill-in intent can add its click type and
                                            // position extras.
                                            PendingIntent.FLAG_MUTABLE
                                                .or(PendingIntent.FLAG_UPDATE_CURRENT)
                                        } else {
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        }
                                    )
                                    mRemoteViews.setPendingIntentTemplate(quadrantListIdList[idx], pi)
                                }
                            }
                        }
                        else -> {
                            // Shown when the user can enter the app but is not VIP: only the
                            // upgrade panel with a preview image.
                            mRemoteViews.setViewVisibility(R.id.no_data_hint, View.GONE)

                            mRemoteViews.setViewVisibility(R.id.todo_4_quadrant, View.GONE)

                            mRemoteViews.setViewVisibility(R.id.content, View.GONE)

                            mRemoteViews.setViewVisibility(R.id.need_vip, View.VISIBLE)
                            mRemoteViews.setImageViewResource(R.id.need_vip_bg, R.drawable.todo_4_quadrant_app_widget_4x4_preview_image)
                        }
                    }

                    // The explicit component delivers ACTION_UPDATE_BY_CLICK back to this
                    // provider's onReceive.
                    mRemoteViews.setOnClickPendingIntent(
                        R.id.refresh_container,
                        Intent(ACTION_UPDATE_BY_CLICK).apply {
                            setPackage(AppHolder.app.packageName)
                            component = ComponentName(context, Todo4Quadrant4x4::class.java)
                        }.let { intent ->
                            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        }
                    )

                    mRemoteViews.setOnClickPendingIntent(
                        R.id.add_container,
                        Intent(context, MainActivity::class.java).apply {
                            putExtra("open_add_todo_page", true)
                        }.let { intent ->
                            PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT))
                        }
                    )

                    // getLaunchIntentForPackage may return null, and the let still passes that
                    // result on to PendingIntent.getActivity.
                    mRemoteViews.setOnClickPendingIntent(
                        R.id.container,
                        context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)?.apply {
                            putExtra("select_home_biz_module_todo", true)
                        }.let { intent ->
                            PendingIntent.getActivity(context, 4, intent, PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT))
                        }
                    )

                    mRemoteViews.setOnClickPendingIntent(
                        R.id.need_vip,
                        Intent(context, MainActivity::class.java).apply {
                            putExtra("open_purchase_vip_page", true)
                        }.let { intent ->
                            PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT))
                        }
                    )

                    // Each view tree is built fresh, so this full update replaces the widget's
                    // previous layout for that id.
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mRemoteViews)
                }
            }.onFailure {
                CrashReporter.reportWechatError(it, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
            }
        }
    }

    private fun doScheduleItemClick(context: Context, intent: Intent, quadrantIdx: Int) {
        val scheduleClickType = intent.getIntExtra("schedules_app_widget_extra_schedule_item_click_type", -1)
        val scheduleClickIndex = intent.getIntExtra("schedules_app_widget_extra_schedule_item_click_schedule_id", -1)

        when (scheduleClickType) {
            2 -> {
                // Blocks a second toggle while one is still running.
                if (isTogglingDone) return
                isTogglingDone = true

                // The toggle runs on the main thread. isTogglingDone is reset after runCatching,
                // so a failure still releases the block.
                MainScope().launch {
                    runCatching {
                        setIsChecking(quadrantIdx, scheduleClickIndex)

                        // This schedules a cached redraw with animation so the row shows its
                        // checking state. doRefresh launches its own coroutine and is not awaited.
                        doRefresh(context, true, true)

                        // Reads the lists stored by doRefresh. A position past the end stops
                        // quietly without toggling.
                        val list = getSchedules(quadrantIdx)
                        val schedule = list.getOrNull(scheduleClickIndex) ?: return@runCatching

                        FlutterMethodChannelModel.toggleScheduleDone(schedule)
                    }.onFailure {
                        CrashReporter.reportWechatError(it, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
                    }

                    isTogglingDone = false
                }
            }
        }
    }

    /**
     * Uses the same key as dataStoreKey. A missing cache, quadrant or list all give an empty list.
     */
    private fun getSchedules(quadrantIdx: Int): List<Schedule> {
        val cache = AppWidgetDataCache.getTodo4QuadrantCache("KEY_TODAY_TODO_4_QUADRANT_APP_WIDGET_DATA_2x2_CACHE")
        return cache?.quadrantList?.getOrNull(quadrantIdx)?.todoList ?: emptyList()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class dispatches the standard widget broadcasts, such as the periodic update to
        // onUpdate, before the custom actions below.
        super.onReceive(context, intent)

        when (intent.action) {
            "schedules_app_widget_action_update" -> doRefresh(context, false, false)
            // A manual tap asks the app to sync and then fetches fresh data with the refresh
            // animation.
            ACTION_UPDATE_BY_CLICK -> {
                FlutterMethodChannelModel.syncSchedule()
                doRefresh(context, true, false)
            }
            "schedules_app_widget_vip_changed" -> doRefresh(context, false, false)
            // The quadrant number is taken from which action matched, and it is the index into
            // keyIsCheckingList and the cached quadrant list.
            actionItemClickList[0] -> doScheduleItemClick(context, intent, 0)
            actionItemClickList[1] -> doScheduleItemClick(context, intent, 1)
            actionItemClickList[2] -> doScheduleItemClick(context, intent, 2)
            actionItemClickList[3] -> doScheduleItemClick(context, intent, 3)
        }
    }

    /**
     * appWidgetIds is ignored, because doRefresh looks up every id for this provider itself.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        FlutterMethodChannelModel.syncSchedule()
        doRefresh(context, false, false)
    }

    private fun clearIsChecking() {
        keyIsCheckingList.forEach { key ->
            AppWidgetDataCache.clearIsCheckingByKey(key)
        }
    }

    /**
     * The first argument selects the quadrant key, and the position is the row within that
     * quadrant's list.
     */
    private fun setIsChecking(questionIdx: Int, schedulePosition: Int) {
        AppWidgetDataCache.setIsChecking(keyIsCheckingList[questionIdx], schedulePosition)
    }

    /**
     * A null input gives null without parsing. Any parse throwable is logged and turned into null,
     * so the cached refresh skips drawing.
     */
    private fun parseCachedData(cache: String?): Todo4QuadrantAppWidgetData? {
        cache ?: return null
        return try {
            // A class with no generic parameters can use the plain Class overload, and otherwise a
            // TypeToken keeps its type arguments.
            val typeParameters = Todo4QuadrantAppWidgetData::class.java.typeParameters
            if (typeParameters.isEmpty()) {
                GsonHolder.gson.fromJson(cache, Todo4QuadrantAppWidgetData::class.java)
            } else {
                GsonHolder.gson.fromJson<Todo4QuadrantAppWidgetData>(cache, object : TypeToken<Todo4QuadrantAppWidgetData>() {}.type)
            }
        } catch (e: Throwable) {
            Logger2.error("", "", e)
            null
        }
    }

    /**
     * Appends the hint, a comma and the login prompt, coloring only the prompt. For example, a
     * 10-char hint plus ", " gives start 12, and end is 12 plus the prompt length.
     */
    private fun buildNotLoginHint(sb: SpannableStringBuilder) {
        sb.append(AppHolder.app.getString(R.string.not_login_no_data))
        sb.append(", ")
        val s = AppHolder.app.getString(R.string.click_login)
        val builder = sb
        val start = builder.length
        builder.append(s)
        val end = builder.length
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppHolder.app, R.color.link)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        const val ACTION_TODO_QUADRANT_1_ITEM_CLICK = "todo_quadrant_1_list_app_widget_action_schedule_item_click"
        const val ACTION_TODO_QUADRANT_2_ITEM_CLICK = "todo_quadrant_2_list_app_widget_action_schedule_item_click"
        const val ACTION_TODO_QUADRANT_3_ITEM_CLICK = "todo_quadrant_3_list_app_widget_action_schedule_item_click"
        const val ACTION_TODO_QUADRANT_4_ITEM_CLICK = "todo_quadrant_4_list_app_widget_action_schedule_item_click"
        const val ACTION_UPDATE_BY_CLICK = "todo_4_quadrant_app_widget_action_update_by_click"
        const val KEY_QUADRANT_1_IS_CHECKING = "todo_quadrant_1_list_widget_4x4_is_checking"
        const val KEY_QUADRANT_2_IS_CHECKING = "todo_quadrant_2_list_widget_4x4_is_checking"
        const val KEY_QUADRANT_3_IS_CHECKING = "todo_quadrant_3_list_widget_4x4_is_checking"
        const val KEY_QUADRANT_4_IS_CHECKING = "todo_quadrant_4_list_widget_4x4_is_checking"
        const val REQUEST_CODE_LAUNCH = 90000
        const val REQUEST_CODE_OPEN_PURCHASE_VIP_PAGE = 92000

        // Each broadcast reaches a new provider instance, so the flag lives here.
        @Volatile
        private var isTogglingDone = false

        /**
         * These keys name the per-quadrant slots in AppWidgetDataCache that hold the row being
         * toggled.
         */
        val keyIsCheckingList: List<String> = listOf(
            KEY_QUADRANT_1_IS_CHECKING,
            KEY_QUADRANT_2_IS_CHECKING,
            KEY_QUADRANT_3_IS_CHECKING,
            KEY_QUADRANT_4_IS_CHECKING
        )

        val quadrantListIdList: List<Int> = listOf(
            R.id.quadrant_1_list,
            R.id.quadrant_2_list,
            R.id.quadrant_3_list,
            R.id.quadrant_4_list
        )

        /**
         * Each quadrant list is backed by its own service class, bound in doRefresh with a
         * per-widget Uri.
         */
        val listRemoteViewsServiceClazzList: List<Class<out RemoteViewsService>> = listOf(
            TodoQuadrant1ListRemoteViewsService4x4::class.java,
            TodoQuadrant2ListRemoteViewsService4x4::class.java,
            TodoQuadrant3ListRemoteViewsService4x4::class.java,
            TodoQuadrant4ListRemoteViewsService4x4::class.java
        )

        /**
         * onReceive matches on these exact strings, so the matched position becomes the quadrant
         * index passed to doScheduleItemClick.
         */
        val actionItemClickList: List<String> = listOf(
            ACTION_TODO_QUADRANT_1_ITEM_CLICK,
            ACTION_TODO_QUADRANT_2_ITEM_CLICK,
            ACTION_TODO_QUADRANT_3_ITEM_CLICK,
            ACTION_TODO_QUADRANT_4_ITEM_CLICK
        )
    }
}
