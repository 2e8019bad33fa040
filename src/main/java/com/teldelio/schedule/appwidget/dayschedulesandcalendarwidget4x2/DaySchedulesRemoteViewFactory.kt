/*
 * Supplies the rows of a home-screen widget's schedule list. The host calls onDataSetChanged to
 * reload the cached schedule list, keeping only entries that begin on the day currently stored for
 * the widget. getCount and getViewAt then read that in-memory list. Each row shows the content
 * text, masked when the widget's hide flag is set, and either a completion checkbox or a progress
 * view while a check is pending. Fill-in intents tell the list's click template which row was
 * tapped and which part of it.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.mirato.schedule.R
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.launch
import unnamed.CrashReporter
import unnamed.DispatcherProvider
import java.util.Calendar

class DaySchedulesRemoteViewFactory(
    private val context: Context,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Filled only by onDataSetChanged; rows are addressed by their index in this list, and that
     * index is also the item id and the value sent in the click extras.
     */
    private val schedules = mutableListOf<Schedule>()

    override fun onCreate() {

    }

    override fun onDataSetChanged() {
        // Clearing before adding replaces the previous rows instead of appending to them, so
        // switching days never leaves entries from the old day behind.
        schedules.clear()
        schedules.addAll(getDaySchedules())
    }

    private fun getDayTimeMills():Long{
        return AppWidgetDataCache.getDayScheduleAndCalendarWidgetDayTimeMills()
    }

    private fun getCloseEyes():Boolean{
        return AppWidgetDataCache.getCloseEyes("day_schedules_and_calendar_eye_close")
    }

    private fun getDaySchedules():List<Schedule>{
        val dayTimeMills = getDayTimeMills()
        val schedules = AppWidgetDataCache.getSchedules("day_schedules_and_calendar_cache")
        // Compares year, month and day of month in the device's default time zone, ignoring time
        // of day; for example a schedule beginning at 23:30 matches a stored day of 08:00 on the
        // same date, while one at 00:10 the next day does not.
        return schedules.filter {
            val realBeginTime = it.realBeginTime
            val realBeginCalendar = Calendar.getInstance().apply {
                timeInMillis = realBeginTime
            }
            val dayCalendar = Calendar.getInstance().apply {
                timeInMillis = dayTimeMills
            }
            realBeginCalendar.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR)
                    && realBeginCalendar.get(Calendar.MONTH) == dayCalendar.get(Calendar.MONTH)
                    && realBeginCalendar.get(Calendar.DAY_OF_MONTH) == dayCalendar.get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * The lookup key is the row position that getViewAt passes in.
     */
    private fun isChecking(dayScheduleId: Int):Boolean{
        return AppWidgetDataCache.isChecking("key_day_schedules_and_calendar_widget_4x2_is_checking",dayScheduleId)
    }

    override fun onDestroy() {

    }

    override fun getCount(): Int {
        return schedules.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_day_schedules_and_calendar_schedule_list_item)
        try {
            // A position beyond the current list gets the bare item layout with nothing bound.
            if (position<schedules.size){
                val schedule = schedules[position]
                // The hide flag is read again for every row; when it is set, every row shows the
                // same asterisks instead of its text.
                remoteViews.setTextViewText(
                    R.id.content,
                    if (getCloseEyes()) "******" else schedule.contentText
                )
                val clickIntent = Intent().apply {
                    // Type 1 marks a tap on the whole row; the id extra carries the row position.
                    putExtra("schedules_app_widget_extra_schedule_item_click_schedule_id",position)
                    putExtra("schedules_app_widget_extra_schedule_item_click_type",1)
                }
                remoteViews.setOnClickFillInIntent(R.id.item_container,clickIntent)
                // The host may reuse a row view, so the container is emptied first, leaving at
                // most one progress view in it.
                remoteViews.removeAllViews(R.id.isCheckingContainer)
                // While a check is pending the checkbox is hidden and a progress layout takes its
                // place; otherwise the checkbox image follows isRealDone.
                if (isChecking(position)){
                    remoteViews.setViewVisibility(R.id.checkbox,View.GONE)
                    remoteViews.setViewVisibility(R.id.isCheckingContainer,View.VISIBLE)
                    remoteViews.addView(
                        R.id.isCheckingContainer,
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_common_app_widget_checking
                        )
                    )
                }else{
                    remoteViews.setViewVisibility(R.id.checkbox,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isCheckingContainer,View.GONE)
                    remoteViews.setImageViewResource(
                        R.id.checkbox,
                        if (schedule.isRealDone) R.drawable.checkbox_on else R.drawable.checkbox_off
                    )
                }
                // Type 2 marks a tap on the checkbox itself and carries the same row position as
                // the row click.
                remoteViews.setOnClickFillInIntent(
                    R.id.checkbox,
                    Intent().apply {
                        putExtra("schedules_app_widget_extra_schedule_item_click_schedule_id",position)
                        putExtra("schedules_app_widget_extra_schedule_item_click_type",2)
                    }
                )
            }
        }catch (e: Throwable){
            // A failure while binding is reported from a coroutine so this call does not wait on
            // it, and the partly bound view is still returned.
            DispatcherProvider.scope().launch {
                CrashReporter.reportWechatError(
                    e,
                    "[小组件异常]",
                    FlutterMethodChannelModel,
                    "n_app_widget"
                )
            }
        }
        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? {
        return RemoteViews(context.packageName,R.layout.appwidget_list_loading)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // The row position doubles as the item id.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
