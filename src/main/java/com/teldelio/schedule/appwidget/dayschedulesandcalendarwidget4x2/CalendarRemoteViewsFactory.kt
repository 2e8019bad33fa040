/*
 * Supplies the cells of a month grid to a widget collection view. onDataSetChanged captures the
 * chosen day once and rebuilds the day list from it and the cached week start; getViewAt then
 * colours and marks each cell against that captured day, so all cells of one pass agree.
 * Subclasses change only the cell layout and where the chosen day comes from.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.mirato.schedule.R
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.monthGridDays
import unnamed.AppHolder
import unnamed.DateUtils

/**
 * The cells of a month grid: the month of the chosen day, padded to whole weeks. Today is red,
 * days of other months are grey, the chosen day is marked, and a tap sends the day's midnight
 * through the provider's template.
 */
open class CalendarRemoteViewsFactory @JvmOverloads constructor(
    private val context: Context,
    private val itemLayoutId: Int = R.layout.appwidget_day_schedules_and_calendar_day_list_item,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Filled only in onDataSetChanged; until the first pass it is empty and getCount returns 0.
     */
    private val days = mutableListOf<Long>()
    private var dayTimeMills = 0L

    /**
     * The chosen day; its month is the one shown.
     */
    open fun getDayTimeMills(): Long = AppWidgetDataCache.getDayScheduleAndCalendarWidgetDayTimeMills()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        dayTimeMills = getDayTimeMills()
        days.clear()
        days.addAll(monthGridDays(dayTimeMills, AppWidgetDataCache.getWeekBegin()))
    }

    override fun onDestroy() {}

    override fun getCount(): Int = days.size

    override fun getViewAt(position: Int): RemoteViews {
        val views = RemoteViews(context.packageName, itemLayoutId)
        // A position past the list gets the bare cell layout instead of an exception.
        val day = days.getOrNull(position) ?: return views
        views.setTextViewText(R.id.day, DateUtils.formatDate(day, "d"))
        val dateColor = when {
            // Today's red is checked first, so a today that falls in the padding from a
            // neighbouring month is still red, not grey.
            DateUtils.isSameDay(System.currentTimeMillis(), day) -> R.color.stress_red
            DateUtils.isSameMonth(day, dayTimeMills) -> R.color.primary_text
            else -> R.color.third_text
        }
        views.setTextColor(R.id.day, AppHolder.getColor(dateColor))
        // Compared with the captured day, not a fresh read, so the mark matches the month the list
        // was built for.
        views.setViewVisibility(R.id.selected_bg, if (DateUtils.isSameDay(day, dayTimeMills)) View.VISIBLE else View.INVISIBLE)
        views.setOnClickFillInIntent(
            R.id.item_container,
            Intent().putExtra(DaySchedulesAndCalendarWidget4x2.EXTRA_CALENDAR_DAY_TIME_MILLS, day)
        )
        return views
    }

    override fun getLoadingView(): RemoteViews = RemoteViews(context.packageName, R.layout.appwidget_list_loading)

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
