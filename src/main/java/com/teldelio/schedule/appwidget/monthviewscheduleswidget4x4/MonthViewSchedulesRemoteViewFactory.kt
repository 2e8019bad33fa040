/*
 * Builds the rows of a month-calendar widget, one row per week, for a RemoteViews collection.
 * onDataSetChanged fills the days field with day-start timestamps padded out to whole weeks, and
 * getCount turns that into a number of rows. getViewAt then renders the seven days of one row: it
 * picks a layout by the busiest day's schedule count, writes the date, lunar and holiday labels,
 * and packs schedule bars into a per-row slot grid. Multi-day schedules are drawn as one bar
 * spanning several columns. Schedules, lunar data, the shown month, the week start and the privacy
 * flag are read from AppWidgetDataCache each time they are needed.
 */
package com.teldelio.schedule.appwidget.monthviewscheduleswidget4x4

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.mirato.schedule.R
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.data.LunarAndHoliday
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.AppHolder
import unnamed.CrashReporter
import unnamed.DateUtils
import unnamed.DispatcherProvider

/**
 * The host calls onDataSetChanged before getCount and getViewAt, so the days field must be filled
 * by then; getViewAt reads only the slice for the requested row.
 */
class MonthViewSchedulesRemoteViewFactory(private val context: Context) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * Day-start timestamps in display order, from the first week start to the last week end; after
     * getDays its size is a multiple of 7.
     */
    private val days = mutableListOf<Long>()

    override fun onCreate() {}

    /**
     * Rebuilds the days from scratch, so a changed month or week start in the cache is picked up
     * on each refresh.
     */
    override fun onDataSetChanged() {
        days.clear()
        days.addAll(getDays())
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        // Rounds up to whole weeks: 35 days give 5 rows and 36 would give 6. Because getDays pads
        // to full weeks, the remainder is normally 0.
        return if (days.size % 7 == 0) days.size / 7 else days.size / 7 + 1
    }

    override fun getLoadingView(): RemoteViews {
        // Shown by the host while a row is still being built.
        return RemoteViews(context.packageName, R.layout.appwidget_list_loading)
    }

    /**
     * Renders week row i. Any failure is reported, and an empty 3-slot row is returned instead of
     * the exception.
     */
    override fun getViewAt(i: Int): RemoteViews {
        try {
            // This local copy shadows the field with the seven days of this row, so every later
            // use of days and days.size in this method, including the span loop, stays inside the
            // week.
            val days = days.subList(i * 7, i * 7 + 7).toList()
            // Row height follows the busiest day, clamped to between 3 and 10 slots. For example,
            // day counts of 1, 4 and 12 give 10 slots, and counts of 0, 1 and 2 give 3.
            val maxCount = days.maxOf { getSchedules(it).size }.coerceIn(3, 10)
            // Each layout has maxCount stacked slots; after coerceIn the else branch only keeps
            // the when exhaustive.
            val views = RemoteViews(
                context.packageName,
                when (maxCount) {
                    3 -> R.layout.appwidget_month_view_schedules_4x4_list_item_3r
                    4 -> R.layout.appwidget_month_view_schedules_4x4_list_item_4r
                    5 -> R.layout.appwidget_month_view_schedules_4x4_list_item_5r
                    6 -> R.layout.appwidget_month_view_schedules_4x4_list_item_6r
                    7 -> R.layout.appwidget_month_view_schedules_4x4_list_item_7r
                    8 -> R.layout.appwidget_month_view_schedules_4x4_list_item_8r
                    9 -> R.layout.appwidget_month_view_schedules_4x4_list_item_9r
                    10 -> R.layout.appwidget_month_view_schedules_4x4_list_item_10r
                    else -> R.layout.appwidget_month_view_schedules_4x4_list_item_3r
                }
            )
            // Column j of the row uses the j-th id in each of these three lists, so their order
            // must match the day order.
            val dateViewIds = listOf(
                R.id.date1,
                R.id.date2,
                R.id.date3,
                R.id.date4,
                R.id.date5,R.id.date6,R.id.date7
            )
            val lunarViewIds = listOf(R.id.lunar1,R.id.lunar2,
                R.id.lunar3,
                R.id.lunar4,
                R.id.lunar5,R.id.lunar6,R.id.lunar7)
            val holidayViewIds = listOf(R.id.holiday1,
                R.id.holiday2,
                R.id.holiday3,
                R.id.holiday4,
                R.id.holiday5,
                R.id.holiday6,R.id.holiday7)
            // Read once per row; it decides which days belong to neighbouring months and are
            // dimmed.
            val monthTimeMills = getMonthTimeMills()
            val lunarAndHoliday = getLunarAndHoliday()
            // This first pass writes only the header of each column; schedule bars are placed in
            // the second pass below.
            for ((j, day) in days.withIndex()) {
                views.setTextViewText(
                    dateViewIds[j],
                    DateUtils.formatDate(day, "d")
                )
                val sameMonth = DateUtils.isSameMonth(day, monthTimeMills)
                val dateColor = when {
                    // The today check wins over the month check, so today is red even when it
                    // falls in the padding from a neighbouring month.
                    DateUtils.isSameDay(System.currentTimeMillis(), day) -> R.color.stress_red
                    sameMonth -> R.color.primary_text
                    else -> R.color.third_text
                }
                views.setTextColor(
                    dateViewIds[j],
                    AppHolder.getColor(dateColor)
                )
                // Looked up by the exact timestamp produced by getDays; a null cache or a missing
                // key leaves the lunar label without a name.
                val lunar = lunarAndHoliday?.lunars?.get(day)
                // The two leading spaces are always part of the label, so even a missing lunar
                // name yields non-empty text.
                views.setTextViewText(lunarViewIds[j], "  " + (lunar?.name ?: ""))
                // Bold lunar entries get the primary color only inside the shown month; outside it
                // every lunar label is dimmed.
                val lunarColor = if (sameMonth) {
                    if (lunar?.isBold == true) {
                        R.color.primary
                    } else {
                        R.color.secondary_text
                    }
                } else {
                    R.color.third_text
                }
                views.setTextColor(
                    lunarViewIds[j],
                    AppHolder.getColor(lunarColor)
                )
                val holiday = lunarAndHoliday?.holidays?.get(day)
                // With no holiday, the label is cleared but its color is left unchanged.
                if (holiday == null) {
                    views.setTextViewText(holidayViewIds[j], "")
                } else {
                    // isWork chooses the work label in red; otherwise the rest label is shown in
                    // the rest color.
                    views.setTextViewText(
                        holidayViewIds[j],
                        AppHolder.getString(
                            if (holiday.isWork) R.string.calendar_is_work else R.string.calendar_is_rest
                        )
                    )
                    views.setTextColor(
                        holidayViewIds[j],
                        AppHolder.getColor(
                            if (holiday.isWork) R.color.stress_red else R.color.calendar_rest
                        )
                    )
                }
            }
            // Empties every bar container before renderOneSchedule adds children to them. There is
            // one container per span length (1 to 7) and per start column that keeps the span
            // inside the week.
            views.removeAllViews(R.id.schedules_container_7_0)
            views.removeAllViews(R.id.schedules_container_6_0)
            views.removeAllViews(R.id.schedules_container_6_1)
            views.removeAllViews(R.id.schedules_container_5_0)
            views.removeAllViews(R.id.schedules_container_5_1)
            views.removeAllViews(R.id.schedules_container_5_2)
            views.removeAllViews(R.id.schedules_container_4_0)
            views.removeAllViews(R.id.schedules_container_4_1)
            views.removeAllViews(R.id.schedules_container_4_2)
            views.removeAllViews(R.id.schedules_container_4_3)
            views.removeAllViews(R.id.schedules_container_3_0)
            views.removeAllViews(R.id.schedules_container_3_1)
            views.removeAllViews(R.id.schedules_container_3_2)
            views.removeAllViews(R.id.schedules_container_3_3)
            views.removeAllViews(R.id.schedules_container_3_4)
            views.removeAllViews(R.id.schedules_container_2_0)
            views.removeAllViews(R.id.schedules_container_2_1)
            views.removeAllViews(R.id.schedules_container_2_2)
            views.removeAllViews(R.id.schedules_container_2_3)
            views.removeAllViews(R.id.schedules_container_2_4)
            views.removeAllViews(R.id.schedules_container_2_5)
            views.removeAllViews(R.id.schedules_container_1_0)
            views.removeAllViews(R.id.schedules_container_1_1)
            views.removeAllViews(R.id.schedules_container_1_2)
            views.removeAllViews(R.id.schedules_container_1_3)
            views.removeAllViews(R.id.schedules_container_1_4)
            views.removeAllViews(R.id.schedules_container_1_5)
            views.removeAllViews(R.id.schedules_container_1_6)

            // rIndex从1开始
            val occupied = Array(7) { Array(maxCount) { 0 } }
            // Palette colors handed out in this row, keyed by localId. The map is created per
            // call, so palette assignment restarts at the first color for every row.
            val scheduleIdWithColor = mutableMapOf<Long, Int>()
            val colors = listOf(
                AppHolder.getColor(R.color.month_schedule_bar_color1),
                AppHolder.getColor(R.color.month_schedule_bar_color2),
                AppHolder.getColor(R.color.month_schedule_bar_color3),
                AppHolder.getColor(R.color.month_schedule_bar_color4),
                AppHolder.getColor(R.color.month_schedule_bar_color5),
                AppHolder.getColor(R.color.month_schedule_bar_color6),
                AppHolder.getColor(R.color.month_schedule_bar_color7),
                AppHolder.getColor(R.color.month_schedule_bar_color8),
                AppHolder.getColor(R.color.month_schedule_bar_color9),
                AppHolder.getColor(R.color.month_schedule_bar_color10),
                AppHolder.getColor(R.color.month_schedule_bar_color11)
            )
            // Next palette position; it wraps back to 0 after the eleventh color.
            var index = 0

            // A schedule's own color wins; otherwise the palette is cycled and remembered per schedule
            fun getScheduleBarColor(schedule: Schedule): Int {
                if (schedule.color.isNullOrBlank().not()) {
                    // The stored color has no leading '#', so one is added here. Color.parseColor
                    // throws on a malformed value, which ends in getViewAt's catch.
                    return Color.parseColor("#${schedule.color!!}")
                }
                if (scheduleIdWithColor.containsKey(schedule.localId)) {
                    return scheduleIdWithColor[schedule.localId]!!
                }
                // For example, the first three uncolored schedules in a row get palette colors 1,
                // 2 and 3; after color 11 the index wraps to 0.
                val color = colors[index]
                if (index == colors.lastIndex) {
                    index = 0
                } else {
                    index += 1
                }
                // Remembered so that any later entry with the same localId in this row gets the
                // same color.
                scheduleIdWithColor[schedule.localId!!] = color
                return color
            }

            // Holds the localIds of multi-day schedules already drawn in this row, so later days
            // skip them and each schedule spans only once. Because the set is per row, a schedule
            // that continues into the next week starts a new bar at that row's first day.
            val xIds = mutableSetOf<Long>()
            // Second pass: days are visited left to right, and each day's schedules in
            // getSchedules order. Each takes the lowest free slot, so longer and earlier schedules
            // sit higher.
            for ((dayIndex, day) in days.withIndex()) {
                val dayCalendar = Calendar.getInstance()
                dayCalendar.timeInMillis = day
                val currentMonthCalendar = Calendar.getInstance()
                currentMonthCalendar.timeInMillis = monthTimeMills
                // Compared by the year and month fields; the result sets the bar's opacity.
                val sameMonth =
                    dayCalendar[Calendar.YEAR] == currentMonthCalendar[Calendar.YEAR] && dayCalendar[Calendar.MONTH] == currentMonthCalendar[Calendar.MONTH]
                val schedules = getSchedules(day)
                for (schedule in schedules) {
                    // A serialDayCount above 1 marks a schedule covering several days; it is drawn
                    // as one bar starting at the first day it appears on in this row.
                    if (schedule.serialDayCount > 1) {
                        // 只显示多日跨天的第一天
                        if (xIds.contains(schedule.localId)) {
                            continue
                        }
                        xIds.add(schedule.localId!!)
                        // 第一个可以放置的rIndex
                        val rIndex = occupied[dayIndex].indexOf(0)
                        // The day already uses all maxCount slots, so the schedule is left out of
                        // this row.
                        if (rIndex == -1) continue
                        occupied[dayIndex][rIndex] = 1
                        var realSerialDayCount = 1
                        // Extends the bar while each following day in the row also lists an entry
                        // with the same localId. The bar stops at the first gap or at the row end.
                        // For example, a schedule found on columns 2, 3 and 4 but not 5 gives a
                        // span of 3.
                        for (i in dayIndex + 1 until days.size) {
                            if (getSchedules(days[i]).find { it.localId == schedule.localId } == null) {
                                break
                            }
                            // Reserves the same slot on later days, so their own schedules are
                            // placed in other slots.
                            occupied[i][rIndex] = 1
                            realSerialDayCount += 1
                        }
                        val color = getScheduleBarColor(schedule)
                        // rIndex + 1 turns the 0-based slot into the 1-based index
                        // renderOneSchedule expects. Multi-day bars take their completion from
                        // isSerialScheduleAllDone rather than isRealDone.
                        renderOneSchedule(
                            views,
                            schedule.contentText!!,
                            realSerialDayCount,
                            dayIndex,
                            rIndex + 1,
                            color,
                            sameMonth,
                            schedule.isSerialScheduleAllDone
                        )
                    } else {
                        // A single-day schedule gets one column in the lowest free slot, and is
                        // skipped if the day is full.
                        val rIndex = occupied[dayIndex].indexOf(0)
                        if (rIndex == -1) continue
                        occupied[dayIndex][rIndex] = 1
                        val color = getScheduleBarColor(schedule)
                        renderOneSchedule(
                            views,
                            schedule.contentText!!,
                            1,
                            dayIndex,
                            rIndex + 1,
                            color,
                            sameMonth,
                            schedule.isRealDone
                        )
                    }
                }
            }
            // An empty fill-in intent, so taps on any row carry no row-specific extras.
            views.setOnClickFillInIntent(R.id.item_container, Intent())
            return views
        } catch (e: Throwable) {
            // The report is sent from a coroutine, and the fallback row below is returned without
            // waiting for it.
            DispatcherProvider.scope().launch {
                CrashReporter.reportWechatError(
                    e,
                    "[小组件异常]",
                    FlutterMethodChannelModel, "n_app_widget"
                )
            }
        }
        // Reached only after an exception: a bare 3-slot row showing the layout's default content.
        return RemoteViews(context.packageName, R.layout.appwidget_month_view_schedules_4x4_list_item_3r)
    }

    /**
     * Adds one bar to the container that matches its span and start column, offset downward by its
     * 1-based slot rIndex. Inputs with no matching container or slot add nothing.
     */
    private fun renderOneSchedule(
        views: RemoteViews,
        text: String,
        dayWeight: Int,
        dayIndex: Int,
        rIndex: Int,
        color: Int,
        sameMonth: Boolean,
        done: Boolean
    ) {
        // Container ids are named by span, then start column. Every span that ends inside the week
        // has one; for example, span 3 from column 4 ends in column 6 and uses 3_4.
        val containerId = when {
            dayWeight == 7 && dayIndex == 0 -> R.id.schedules_container_7_0
            dayWeight == 6 && dayIndex == 0 -> R.id.schedules_container_6_0
            dayWeight == 6 && dayIndex == 1 -> R.id.schedules_container_6_1
            dayWeight == 5 && dayIndex == 0 -> R.id.schedules_container_5_0
            dayWeight == 5 && dayIndex == 1 -> R.id.schedules_container_5_1
            dayWeight == 5 && dayIndex == 2 -> R.id.schedules_container_5_2
            dayWeight == 4 && dayIndex == 0 -> R.id.schedules_container_4_0
            dayWeight == 4 && dayIndex == 1 -> R.id.schedules_container_4_1
            dayWeight == 4 && dayIndex == 2 -> R.id.schedules_container_4_2
            dayWeight == 4 && dayIndex == 3 -> R.id.schedules_container_4_3
            dayWeight == 3 && dayIndex == 0 -> R.id.schedules_container_3_0
            dayWeight == 3 && dayIndex == 1 -> R.id.schedules_container_3_1
            dayWeight == 3 && dayIndex == 2 -> R.id.schedules_container_3_2
            dayWeight == 3 && dayIndex == 3 -> R.id.schedules_container_3_3
            dayWeight == 3 && dayIndex == 4 -> R.id.schedules_container_3_4
            dayWeight == 2 && dayIndex == 0 -> R.id.schedules_container_2_0
            dayWeight == 2 && dayIndex == 1 -> R.id.schedules_container_2_1
            dayWeight == 2 && dayIndex == 2 -> R.id.schedules_container_2_2
            dayWeight == 2 && dayIndex == 3 -> R.id.schedules_container_2_3
            dayWeight == 2 && dayIndex == 4 -> R.id.schedules_container_2_4
            dayWeight == 2 && dayIndex == 5 -> R.id.schedules_container_2_5
            dayWeight == 1 && dayIndex == 0 -> R.id.schedules_container_1_0
            dayWeight == 1 && dayIndex == 1 -> R.id.schedules_container_1_1
            dayWeight == 1 && dayIndex == 2 -> R.id.schedules_container_1_2
            dayWeight == 1 && dayIndex == 3 -> R.id.schedules_container_1_3
            dayWeight == 1 && dayIndex == 4 -> R.id.schedules_container_1_4
            dayWeight == 1 && dayIndex == 5 -> R.id.schedules_container_1_5
            dayWeight == 1 && dayIndex == 6 -> R.id.schedules_container_1_6
            else -> return
        }
        // The height of one slot in pixels; slot n is pushed down by n - 1 of these heights.
        val cellHeight = AppHolder.app.resources.getDimension(
            R.dimen.appwidget_month_view_schedules_4x4_list_item_schedule_bar_height
        )
        // For example, rIndex 4 gives an offset of 3 × cellHeight; values outside 1 to 10 draw
        // nothing.
        val offset = when (rIndex) {
            1 -> 0F
            2 -> cellHeight * 1
            3 -> cellHeight * 2
            4 -> cellHeight * 3
            5 -> cellHeight * 4
            6 -> cellHeight * 5
            7 -> cellHeight * 6
            8 -> cellHeight * 7
            9 -> cellHeight * 8
            10 -> cellHeight * 9
            else -> return
        }
        val childViews = RemoteViews(
            context.packageName,
            R.layout.appwidget_month_view_schedules_4x4_list_item_schedule_item
        )
        // Perceived brightness of the bar decides between dark and light text
        val red = Color.red(color)
        // Uses the 0.299/0.587/0.114 luma weights, scaled to 0..1. White gives 1.0 and dark text;
        // (200, 200, 0) gives about 0.69, also dark text; pure blue gives 0.114 and light text.
        val green = Color.green(color)
        val blue = Color.blue(color)
        val textColor = ContextCompat.getColor(
            AppHolder.app,
            if ((red * 0.299 + green * 0.587 + blue * 0.114) / 255 > 0.59
            ) R.color.bar_bg_text_color_dark else R.color.bar_bg_text_color_light
        )
        when {
            // The tenth slot is the last that any layout has, so it shows "..." instead of the
            // schedule text; schedules beyond it are not drawn.
            rIndex == 10 -> {
                childViews.setViewPadding(
                    R.id.schedule_content_container,
                    0,
                    offset.toInt(),
                    0,
                    0
                )
                childViews.setInt(
                    R.id.schedule_content_bg,
                    "setBackgroundColor",
                    color
                )
                // Bars from neighbouring months and finished schedules are drawn at 40% opacity.
                childViews.setFloat(
                    R.id.root,
                    "setAlpha",
                    if (sameMonth && done.not()) 1F else 0.4F
                )
                childViews.setTextColor(
                    R.id.schedule_content,
                    textColor
                )
                childViews.setTextViewText(R.id.schedule_content, "...")
                childViews.setInt(
                    R.id.line_through,
                    "setBackgroundColor",
                    textColor
                )
                // The strike line shows only for finished schedules, and only when the text is not
                // masked.
                childViews.setViewVisibility(
                    R.id.line_through,
                    if (done && getCloseEyes().not()) View.VISIBLE else View.GONE
                )
                views.addView(containerId, childViews)
            }
            rIndex < 10 -> {
                childViews.setViewPadding(
                    R.id.schedule_content_container,
                    0,
                    offset.toInt(),
                    0,
                    0
                )
                childViews.setInt(
                    R.id.schedule_content_bg,
                    "setBackgroundColor",
                    color
                )
                childViews.setFloat(
                    R.id.root,
                    "setAlpha",
                    if (sameMonth && done.not()) 1F else 0.4F
                )
                childViews.setTextColor(
                    R.id.schedule_content,
                    textColor
                )
                // When the privacy flag is set, every bar's text is replaced by asterisks.
                childViews.setTextViewText(
                    R.id.schedule_content,
                    if (getCloseEyes()) "******" else text
                )
                childViews.setInt(
                    R.id.line_through,
                    "setBackgroundColor",
                    textColor
                )
                childViews.setViewVisibility(
                    R.id.line_through,
                    if (done && getCloseEyes().not()) View.VISIBLE else View.GONE
                )
                views.addView(containerId, childViews)
            }
        }
    }

    override fun getViewTypeCount(): Int {
        // One view type per row layout, covering 3 to 10 slots.
        return 8
    }

    override fun getItemId(i: Int): Long {
        // The row position serves as the id, and hasStableIds reports it as stable.
        return i.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Builds the displayed date range: every day of the cached month from local midnight, plus
     * padding days before and after to complete the first and last weeks.
     */
    private fun getDays(): List<Long> {
        val monthTimeMills = getMonthTimeMills()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = monthTimeMills
        // Set to local midnight of the first day. Each later day is found by adding one calendar
        // day, so every entry stays at midnight.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        var day = calendar.timeInMillis
        val days = mutableListOf<Long>()
        // Stops at the first day whose year or month differs from the cached month; for a 30-day
        // month this is after 30 entries.
        while (true) {
            val dayCalendar = Calendar.getInstance()
            dayCalendar.timeInMillis = day
            val monthCalendar = Calendar.getInstance()
            monthCalendar.timeInMillis = monthTimeMills
            if (dayCalendar[Calendar.YEAR] != monthCalendar[Calendar.YEAR] || dayCalendar[Calendar.MONTH] != monthCalendar[Calendar.MONTH]) {
                break
            }
            days.add(day)
            val tempDayCalendar = Calendar.getInstance()
            tempDayCalendar.timeInMillis = day
            tempDayCalendar.add(Calendar.DAY_OF_MONTH, 1)
            day = tempDayCalendar.timeInMillis
        }
        val weekBegin = AppWidgetDataCache.getWeekBegin()
        // A stored weekBegin of 0 means weeks start on Sunday; any other value means they start on
        // Monday.
        val beginWeekDay = if (weekBegin == 0) Calendar.SUNDAY else Calendar.MONDAY
        val endWeekDay = if (weekBegin == 0) Calendar.SATURDAY else Calendar.SUNDAY
        val firstDayCalendar = Calendar.getInstance()
        firstDayCalendar.timeInMillis = days.first()
        // Prepends earlier days until the first entry falls on the week start. For example, with
        // Monday-start weeks and a month that begins on a Wednesday, Tuesday and then Monday are
        // inserted.
        while (firstDayCalendar[Calendar.DAY_OF_WEEK] != beginWeekDay) {
            firstDayCalendar.add(Calendar.DAY_OF_MONTH, -1)
            days.add(0, firstDayCalendar.timeInMillis)
        }
        val lastDayCalendar = Calendar.getInstance()
        lastDayCalendar.timeInMillis = days.last()
        // Appends days until the last entry falls on the week end, which makes the total a
        // multiple of 7.
        while (lastDayCalendar[Calendar.DAY_OF_WEEK] != endWeekDay) {
            lastDayCalendar.add(Calendar.DAY_OF_MONTH, 1)
            days.add(lastDayCalendar.timeInMillis)
        }
        return days
            .toList()
    }

    /**
     * Returns the schedules whose realBeginTime falls on the given local calendar day, sorted for
     * placement. The result is empty when the widget's login flag is off, and each call reads the
     * whole cached list again.
     */
    private fun getSchedules(day: Long): List<Schedule> {
        val schedules = mutableListOf<Schedule>()
        try {
            if (AppWidgetDataCache.getMonthViewSchedulesWidgetIsLogin()) {
                for (schedule in getSchedules()) {
                    val beginCalendar = Calendar.getInstance()
                    beginCalendar.timeInMillis = schedule.realBeginTime
                    val dayCalendar = Calendar.getInstance()
                    dayCalendar.timeInMillis = day
                    // Matched by year, month and day of month in the default time zone, so a
                    // schedule starting at any time of that day counts.
                    if (beginCalendar[Calendar.YEAR] == dayCalendar[Calendar.YEAR] && beginCalendar[Calendar.MONTH] == dayCalendar[Calendar.MONTH] && beginCalendar[Calendar.DAY_OF_MONTH] == dayCalendar[Calendar.DAY_OF_MONTH]) {
                        schedules.add(schedule)
                    }
                }
                if (schedules.size > 1) {
                    // Finished single-day schedules go last. The rest are ordered by longer
                    // serialDayCount first, then earlier realBeginTime, then smaller localId. For
                    // example, an unfinished 3-day schedule sorts before an unfinished 1-day one
                    // even if it begins later.
                    schedules.sortWith { a, b ->
                        val aIsRealDoneOnce = a.serialDayCount == 1 && a.isRealDone
                        val bIsRealDoneOnce = b.serialDayCount == 1 && b.isRealDone
                        if (aIsRealDoneOnce && !bIsRealDoneOnce) {
                            1
                        } else if (!aIsRealDoneOnce && bIsRealDoneOnce) {
                            -1
                        } else {
                            if (a.serialDayCount == b.serialDayCount) {
                                if (a.realBeginTime == b.realBeginTime) {
                                    a.localId!!.compareTo(b.localId!!)
                                } else {
                                    a.realBeginTime.compareTo(b.realBeginTime)
                                }
                            } else {
                                b.serialDayCount.compareTo(a.serialDayCount)
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // On failure the error is reported synchronously, and whatever had been collected so
            // far is returned.
            CrashReporter.reportWechatError(
                t,
                "[小组件异常]",
                FlutterMethodChannelModel, "n_app_widget"
            )
        }
        // Returns a read-only copy of the list.
        return schedules.toList()
    }

    private fun getMonthTimeMills(): Long {
        // A timestamp somewhere in the month to display; only its year and month are used.
        return AppWidgetDataCache.getMonthViewSchedulesWidgetTimeMills()
    }

    private fun getCloseEyes(): Boolean {
        // The privacy flag: when true, bars show asterisks and no strike line.
        return AppWidgetDataCache.getCloseEyes("month_view_schedules_4x4_eye_close")
    }

    private fun getSchedules(): List<Schedule> {
        // The flat list of cached schedules for this widget, filtered per day by
        // getSchedules(day).
        return AppWidgetDataCache.getSchedules("month_view_schedules_4x4_cache")
    }

    private fun getLunarAndHoliday(): LunarAndHoliday? {
        // May be null; callers treat null as having no lunar or holiday labels.
        return AppWidgetDataCache.getLunarAndHoliday("month_view_lunar_and_holiday_4x4_cache")
    }
}
