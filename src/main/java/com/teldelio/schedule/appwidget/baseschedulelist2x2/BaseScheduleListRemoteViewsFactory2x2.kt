/*
 * Builds the rows of a schedule-list collection widget. Each row shows a schedule's text and
 * either a done checkbox or a checking placeholder, and carries fill-in intents for clicks. The
 * framework calls onDataSetChanged to reload scheduleList from AppWidgetDataCache, and getCount
 * and getViewAt then read that snapshot. The masking flag and checking state are instead read from
 * the cache on every getViewAt call. Subclasses supply the cache keys for all three.
 */
package com.teldelio.schedule.appwidget.baseschedulelist2x2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.mirato.schedule.R
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import unnamed.CoroutineLauncher
import unnamed.CrashReporter
import unnamed.DispatcherProvider

abstract class BaseScheduleListRemoteViewsFactory2x2(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Snapshot rebuilt wholesale by onDataSetChanged; getCount and getViewAt index into it by row
     * position.
     */
    val scheduleList = mutableListOf<Schedule>()

    override fun onCreate() {

    }

    abstract fun getDataStoreKeySchedules(): String

    abstract fun getDataStoreKeyEyeClose(): String

    /**
     * Open so subclasses can replace the source; by default reads the cache entry under the
     * subclass's schedules key.
     */
    open fun getSchedules(): List<Schedule> {
        return AppWidgetDataCache.getSchedules(getDataStoreKeySchedules())
    }

    /**
     * Looks up the checking flag by row position under the subclass key, not by schedule identity.
     */
    fun isChecking(position: Int): Boolean {
        return AppWidgetDataCache.isChecking(
            getIsCheckingKey(),
            position
        )
    }

    /**
     * When true, getViewAt masks each row's text as six asterisks.
     */
    fun getCloseEyes(): Boolean {
        return AppWidgetDataCache.getCloseEyes(getDataStoreKeyEyeClose())
    }

    /**
     * Clears before adding so a reload replaces the list rather than appending to it; an empty
     * cache result leaves the widget with zero rows.
     */
    override fun onDataSetChanged() {
        scheduleList.clear()
        scheduleList.addAll(getSchedules())
    }

    override fun onDestroy() {

    }

    override fun getCount(): Int {
        return scheduleList.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val content = RemoteViews(context.packageName, R.layout.appwidget_schedule_list_2x2_item)
        try {
            val s = scheduleList[position]
            content.setTextViewText(
                R.id.content,
                if (getCloseEyes()) "******" else s.contentText
            )
            // Click type 1 marks a tap on the whole row and type 2 a tap on the checkbox. Both
            // carry the row position under the id extra, and the framework merges this intent into
            // the widget's pending intent template.
            content.setOnClickFillInIntent(
                R.id.item_container, Intent().apply {
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_schedule_id",
                        position
                    )
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_type",
                        1
                    )
                }
            )
            // Cleared first because the host may apply these actions to a recycled row, which
            // would otherwise keep an earlier checking child next to a new one.
            content.removeAllViews(R.id.isCheckingContainer)
            // While checking, the checkbox is hidden and the shared checking layout is shown in
            // its place.
            if (isChecking(position)) {
                content.setViewVisibility(R.id.checkbox, View.GONE)
                content.setViewVisibility(R.id.isCheckingContainer, View.VISIBLE)
                content.addView(
                    R.id.isCheckingContainer,
                    RemoteViews(
                        context.packageName,
                        R.layout.layout_common_app_widget_checking
                    )
                )
            } else {
                content.setViewVisibility(R.id.checkbox, View.VISIBLE)
                content.setViewVisibility(R.id.isCheckingContainer, View.GONE)
                content.setImageViewResource(
                    R.id.checkbox,
                    if (s.isRealDone) R.drawable.checkbox_on else R.drawable.checkbox_off
                )
            }
            content.setOnClickFillInIntent(
                R.id.checkbox, Intent().apply {
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_schedule_id",
                        position
                    )
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_type",
                        2
                    )
                }
            )
        } catch (ex: Throwable) {
            // Report rendering failures asynchronously; the partially filled view is still returned
            CoroutineLauncher.launch(DispatcherProvider.scope()) {
                CrashReporter.reportWechatError(
                    ex,
                    "[小组件异常]",
                    FlutterMethodChannelModel,
                    "n_app_widget"
                )
            }
        }
        return content
    }

    /**
     * Shown by the host while getViewAt has not yet returned a row.
     */
    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.appwidget_list_loading)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * A row's id is its position, so the third row has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Key under which AppWidgetDataCache keeps the per-position checking flags read by isChecking.
     */
    abstract fun getIsCheckingKey(): String
}
