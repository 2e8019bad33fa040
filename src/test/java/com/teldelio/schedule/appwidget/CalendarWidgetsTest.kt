package com.teldelio.schedule.appwidget

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.appwidget.WidgetTestSupport.app
import com.teldelio.schedule.appwidget.WidgetTestSupport.broadcast
import com.teldelio.schedule.appwidget.WidgetTestSupport.click
import com.teldelio.schedule.appwidget.WidgetTestSupport.dart
import com.teldelio.schedule.appwidget.WidgetTestSupport.json
import com.teldelio.schedule.appwidget.WidgetTestSupport.place
import com.teldelio.schedule.appwidget.WidgetTestSupport.rowText
import com.teldelio.schedule.appwidget.WidgetTestSupport.rows
import com.teldelio.schedule.appwidget.WidgetTestSupport.sentArguments
import com.teldelio.schedule.appwidget.WidgetTestSupport.shown
import com.teldelio.schedule.appwidget.WidgetTestSupport.tap
import com.teldelio.schedule.appwidget.WidgetTestSupport.text
import com.teldelio.schedule.appwidget.WidgetTestSupport.tick
import com.teldelio.schedule.TestDart.waitUntil
import com.teldelio.schedule.appwidget.calendarwidget2x2.CalendarRemoteViewService2x2
import com.teldelio.schedule.appwidget.calendarwidget2x2.CalendarWidget2x2
import com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2.CalendarRemoteViewsService
import com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2.DaySchedulesAndCalendarWidget4x2
import com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2.DaySchedulesRemoteViewService
import com.teldelio.schedule.appwidget.monthviewscheduleswidget4x4.MonthViewSchedulesRemoteViewService
import com.teldelio.schedule.appwidget.monthviewscheduleswidget4x4.MonthViewSchedulesWidget4x4
import com.teldelio.schedule.appwidget.todo4quadrant4x4.Todo4Quadrant4x4
import com.teldelio.schedule.appwidgetclassschedule.WidgetServer
import com.teldelio.schedule.appwidget.todo4quadrant4x4.TodoQuadrant1ListRemoteViewsService4x4
import com.teldelio.schedule.appwidget.todo4quadrant4x4.TodoQuadrant3ListRemoteViewsService4x4
import com.teldelio.schedule.data.HolidayItem
import com.teldelio.schedule.data.LunarAndHoliday
import com.teldelio.schedule.data.LunarItem
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.data.Todo4QuadrantAppWidgetData
import com.teldelio.schedule.data.TodoQuadrantAppWidgetData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import unnamed.AppCoroutineHolder
import unnamed.DateUtils
import unnamed.GsonHolder
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class CalendarWidgetsTest {

    @Before
    fun setUp() = WidgetTestSupport.reset()

    @After
    fun tearDown() = TestDart.reset()

    /**
     * Today at local midnight; the grid days and the lunar map key below are midnights too, so
     * they compare equal.
     */
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    private val tomorrow = DateUtils.addDays(1, today)

    /**
     * clear() drops the current time and every field first, so the result is exactly that date's
     * midnight; month is zero-based, as Calendar.DECEMBER is 11.
     */
    private fun midnight(year: Int, month: Int, day: Int) = Calendar.getInstance().apply {
        clear(); set(year, month, day)
    }.timeInMillis

    /**
     * A schedule from 01:00 to 02:00 on the given day, so it falls within that day and no other.
     */
    private fun at(day: Long, text: String, id: Long) =
        Schedule(localId = id, theme = text, realBeginTime = day + 3_600_000L, realEndTime = day + 7_200_000L)

    /**
     * A calendar cell counts as chosen when its selected_bg view is visible.
     */
    private fun selected(cell: View) = cell.requireViewById<View>(R.id.selected_bg).visibility == View.VISIBLE

    /**
     * The calendar click carries the chosen day's midnight in milliseconds.
     */
    private fun dayClick(day: Long) = Intent().putExtra(DaySchedulesAndCalendarWidget4x2.EXTRA_CALENDAR_DAY_TIME_MILLS, day)

    @Test
    fun daySchedulesWidgetListsTheChosenDayAndKeepsItThroughARefresh() {
        // Dart answers with one schedule today and one tomorrow, and the day list must pick
        // today's alone.
        dart(answers = arrayOf("querySchedulesByTimeRange" to json(at(today, "today's", 1), at(tomorrow, "tomorrow's", 2))))
        val id = place(DaySchedulesAndCalendarWidget4x2::class.java, R.layout.appwidget_day_schedules_and_calendar_4x2)
        waitUntil("drawn") { text(id, R.id.title).isNotEmpty() }
        // The query covers the padded month grid that the calendar shows, today chosen.
        val grid = monthGridDays(today, 0)
        val arguments = sentArguments("querySchedulesByTimeRange").single()
        // endTime is the midnight after the last cell, so the whole last grid day lies inside the
        // range.
        assertEquals(grid.first() to DateUtils.addDays(1, grid.last()), arguments["fromTime"] to arguments["endTime"])
        val cells = rows(CalendarRemoteViewsService::class.java)
        assertEquals(grid.size, cells.size)
        // Exactly one cell is marked, at today's position in the grid.
        assertEquals(listOf(grid.indexOf(today)), cells.indices.filter { selected(cells[it]) })
        assertEquals(listOf("today's"), rows(DaySchedulesRemoteViewService::class.java).map { rowText(it, R.id.content) })

        val subtitle = text(id, R.id.name)
        // Choosing another day changes the subtitle in R.id.name, which the wait below watches.
        click(DaySchedulesAndCalendarWidget4x2::class.java, DaySchedulesAndCalendarWidget4x2.ACTION_CALENDAR_ITEM_CLICK, dayClick(tomorrow))
        waitUntil("tomorrow chosen") { text(id, R.id.name) != subtitle }
        assertEquals(listOf("tomorrow's"), rows(DaySchedulesRemoteViewService::class.java).map { rowText(it, R.id.content) })
        val chosen = text(id, R.id.name)
        val queries = TestDart.sent("querySchedulesByTimeRange").size
        // A general update redraws the widget, and the chosen day must survive it instead of going
        // back to today.
        broadcast(BaseAppWidgetProvider.ACTION_UPDATE)
        // Waiting for a new query and a shown list makes sure the refresh has run before the
        // subtitle is compared.
        waitUntil("refreshed") { TestDart.sent("querySchedulesByTimeRange").size > queries && shown(id, R.id.list) }
        assertEquals(chosen, text(id, R.id.name))

        // Ticking row 0 of the chosen day's list sends tomorrow's schedule, not the cache's first.
        assertEquals(2L, tick(DaySchedulesAndCalendarWidget4x2::class.java, DaySchedulesAndCalendarWidget4x2.ACTION_SCHEDULE_ITEM_CLICK, 0).localId)
    }

    @Test
    fun aQuickDoubleTapOnARowTogglesItOnce() {
        WidgetServer.endEarlierWork()
        dart(answers = arrayOf("querySchedulesByTimeRange" to json(at(today, "today's", 1)), "toggleScheduleDone" to null))
        val id = place(DaySchedulesAndCalendarWidget4x2::class.java, R.layout.appwidget_day_schedules_and_calendar_4x2)
        waitUntil("drawn") { shown(id, R.id.list) }
        // Each broadcast reaches a new provider instance, as on a device.
        val tap = Intent(DaySchedulesAndCalendarWidget4x2.ACTION_SCHEDULE_ITEM_CLICK)
            .putExtra(BaseAppWidgetProvider.EXTRA_SCHEDULE_ITEM_CLICK_TYPE, 2)
            .putExtra(BaseAppWidgetProvider.EXTRA_SCHEDULE_ITEM_CLICK_SCHEDULE_ID, 0)
        // Both taps run in one main-thread pass on new provider objects, so the check against a
        // double tap can't rest on one instance's fields. Type 2 is the click kind that toggles
        // done.
        TestDart.onMain { repeat(2) { DaySchedulesAndCalendarWidget4x2().onReceive(app, tap) } }
        // Lets the queued work finish before counting; only one toggleScheduleDone may reach Dart.
        WidgetServer.settle()
        assertEquals(1, TestDart.sent("toggleScheduleDone").size)
    }

    @Test
    fun monthPagingCrossesTheYearAndTheGridFollowsTheWeekBegin() {
        // An empty schedule list, since this test checks dates, not rows.
        dart(answers = arrayOf("querySchedulesByTimeRange" to json()))
        val id = place(DaySchedulesAndCalendarWidget4x2::class.java, R.layout.appwidget_day_schedules_and_calendar_4x2)
        waitUntil("drawn") { text(id, R.id.title).isNotEmpty() }
        click(DaySchedulesAndCalendarWidget4x2::class.java, DaySchedulesAndCalendarWidget4x2.ACTION_CALENDAR_ITEM_CLICK, dayClick(midnight(2024, Calendar.DECEMBER, 31)))
        waitUntil("Dec 31 chosen") { text(id, R.id.name) == "2024/12/31" }
        // Paging forward from Dec 31 moves the chosen day to the 1st of the next month, across the
        // year, hence "2025/1/1".
        click(DaySchedulesAndCalendarWidget4x2::class.java, DaySchedulesAndCalendarWidget4x2.ACTION_CALENDAR_MONTH_INCREASE)
        waitUntil("January") { text(id, R.id.name) == "2025/1/1" }
        assertEquals("2025年1月", text(id, R.id.month_title))
        // January 2025 begins on a Wednesday: Sunday-first, the grid runs Dec 29 .. Feb 1.
        val january = sentArguments("querySchedulesByTimeRange").last()
        // Friday Jan 31 closes a week that ends on Saturday Feb 1, so endTime is Feb 2 at
        // midnight. Dec 29 to Feb 1 is 3 + 31 + 1 = 35 cells, five rows.
        assertEquals(midnight(2024, Calendar.DECEMBER, 29) to midnight(2025, Calendar.FEBRUARY, 2), january["fromTime"] to january["endTime"])
        assertEquals("日", text(id, R.id.week_name_1))
        assertEquals("29", rowText(rows(CalendarRemoteViewsService::class.java).first(), R.id.day))
        // Paging back chooses the 1st again, Dec 1, not the Dec 31 chosen earlier.
        click(DaySchedulesAndCalendarWidget4x2::class.java, DaySchedulesAndCalendarWidget4x2.ACTION_CALENDAR_MONTH_DECREASE)
        waitUntil("back in December") { text(id, R.id.name) == "2024/12/1" }

        // Monday-first, as Dart's setWeekBegin stores it: Dec 2024 begins on a Sunday.
        runBlocking { AppCoroutineHolder.preferenceStore.putValue(intPreferencesKey("week_begin"), 1) }
        // The broadcast makes the widget redraw with the stored week begin, which the wait below
        // sees in the first week name.
        broadcast(BaseAppWidgetProvider.ACTION_WEEK_BEGIN_CHANGED)
        waitUntil("Monday first") { text(id, R.id.week_name_1) == "一" }
        val cells = rows(CalendarRemoteViewsService::class.java)
        // Monday first, December 2024 opens on Monday Nov 25, and Tuesday Dec 31 sits in a week
        // that runs to Sunday Jan 5. That gives 6 + 31 + 5 = 42 cells, six rows.
        assertEquals(listOf("25", "26"), cells.take(2).map { rowText(it, R.id.day) })
        assertEquals(42, cells.size)
    }

    @Test
    fun todoQuadrantsListTheirTodosAndTickTheRightOne() {
        // Only three quadrants are given: the second has an empty list and the fourth is missing,
        // and both must show their no-data hint.
        val data = Todo4QuadrantAppWidgetData(listOf(
            TodoQuadrantAppWidgetData("FF0000", listOf(Schedule(localId = 1, theme = "urgent"), Schedule(localId = 2, theme = "also urgent"))),
            TodoQuadrantAppWidgetData("00FF00", emptyList()),
            TodoQuadrantAppWidgetData("0000FF", listOf(Schedule(localId = 3, theme = "later"))),
        ))
        dart(answers = arrayOf("queryTodo4Quadrant" to GsonHolder.toJson(data)))
        val id = place(Todo4Quadrant4x4::class.java, R.layout.appwidget_todo_4_quadrant_4x4)
        waitUntil("quadrants") { shown(id, R.id.quadrant_2_no_data_hint) }
        assertEquals(listOf(true, false, true, false), listOf(R.id.quadrant_1_list, R.id.quadrant_2_list, R.id.quadrant_3_list, R.id.quadrant_4_list).map { shown(id, it) })
        assertTrue(shown(id, R.id.quadrant_4_no_data_hint))
        assertEquals(listOf("urgent", "also urgent"), rows(TodoQuadrant1ListRemoteViewsService4x4::class.java).map { rowText(it, R.id.content) })
        assertEquals(listOf("later"), rows(TodoQuadrant3ListRemoteViewsService4x4::class.java).map { rowText(it, R.id.content) })

        assertEquals(3L, tick(Todo4Quadrant4x4::class.java, Todo4Quadrant4x4.ACTION_TODO_QUADRANT_3_ITEM_CLICK, 0).localId)

        // Only the isVip answer changes; after the broadcast the widget swaps its content for the
        // VIP panel.
        TestDart.dart.answer("isVip", false)
        broadcast(BaseAppWidgetProvider.ACTION_VIP_CHANGED)
        waitUntil("vip panel") { shown(id, R.id.need_vip) }
        assertFalse(shown(id, R.id.content))
    }

    @Test
    fun monthViewDrawsBarsAndLunarDaysAndPages() {
        // Today carries a lunar day name and a holiday entry, both keyed by today's midnight.
        val lunar = LunarAndHoliday(mapOf(today to LunarItem("初一", true)), mapOf(today to HolidayItem(false)))
        dart(answers = arrayOf(
            "querySchedulesByTimeRange" to json(at(today, "party", 5)),
            "isScheduleMonthViewShowDone" to true,
            "isShowLunar" to true,
            "getLunarAndHoliday" to GsonHolder.toJson(lunar),
        ))
        val id = place(MonthViewSchedulesWidget4x4::class.java, R.layout.appwidget_month_view_schedules_4x4)
        waitUntil("drawn") { text(id, R.id.title).isNotEmpty() }
        val grid = monthGridDays(today, 0)
        val arguments = sentArguments("querySchedulesByTimeRange").single()
        // The month view sends showDone as answered by isScheduleMonthViewShowDone, which is true
        // above.
        assertEquals(listOf(grid.first(), DateUtils.addDays(1, grid.last()), true), listOf(arguments["fromTime"], arguments["endTime"], arguments["showDone"]))
        val weeks = rows(MonthViewSchedulesRemoteViewService::class.java)
        assertEquals(grid.size / 7, weeks.size)
        // Grid index maps to week row and column, seven days to a row; for example, index 17 is
        // row 2, column 3.
        val column = grid.indexOf(today) % 7
        val week = weeks[grid.indexOf(today) / 7]
        val lunarId = listOf(R.id.lunar1, R.id.lunar2, R.id.lunar3, R.id.lunar4, R.id.lunar5, R.id.lunar6, R.id.lunar7)[column]
        // The lunar text is drawn with two leading spaces.
        assertEquals("  初一", rowText(week, lunarId))
        assertEquals(app.getString(R.string.calendar_is_rest), rowText(week, listOf(R.id.holiday1, R.id.holiday2, R.id.holiday3, R.id.holiday4, R.id.holiday5, R.id.holiday6, R.id.holiday7)[column]))
        // The bar containers are found by resource name, using the first slot of today's column;
        // its first child is the bar for the party schedule.
        val containerId = app.resources.getIdentifier("schedules_container_1_$column", "id", app.packageName)
        val bar = week.requireViewById<ViewGroup>(containerId).getChildAt(0)
        assertEquals("party", bar.requireViewById<TextView>(R.id.schedule_content).text.toString())

        // Lunar display off: the lunar broadcast reaches the widget, which drops the lunar days.
        TestDart.dart.answer("isShowLunar", false)
        broadcast(BaseAppWidgetProvider.ACTION_IS_SHOW_LUNAR_CHANGED)
        // isShowLunar being asked twice, at the first draw and after the broadcast, together with
        // a blank lunar cell, shows that the new answer was used.
        waitUntil("lunar gone") { rowText(rows(MonthViewSchedulesRemoteViewService::class.java)[grid.indexOf(today) / 7], lunarId).isBlank() && TestDart.sent("isShowLunar").size == 2 }

        // A tap on the widget body opens the app in the schedule month view.
        assertTrue(tap(id, R.id.container).getBooleanExtra("select_home_biz_module_schedule_month_view_type", false))
        val month = text(id, R.id.month_title)
        click(MonthViewSchedulesWidget4x4::class.java, MonthViewSchedulesWidget4x4.ACTION_MONTH_INCREASE)
        waitUntil("next month") { text(id, R.id.month_title) != month }
        // After one month forward, the query starts at the first cell of the next month's grid.
        val next = monthGridDays(addMonths(today, 1), 0)
        assertEquals(next.first(), sentArguments("querySchedulesByTimeRange").last()["fromTime"])
    }

    @Test
    fun calendar2x2ShowsThisMonthWithTodayMarked() {
        // No answers are set, since the 2x2 calendar draws from dates alone.
        dart()
        val id = place(CalendarWidget2x2::class.java, R.layout.appwidget_calendar_2x2)
        waitUntil("drawn") { text(id, R.id.month_title).isNotEmpty() }
        assertEquals(DateUtils.formatDate(today, "M") + "月", text(id, R.id.month_title))
        val grid = monthGridDays(today, 0)
        val cells = rows(CalendarRemoteViewService2x2::class.java)
        // Every cell shows its day of month in grid order, padding days included.
        assertEquals(grid.map { DateUtils.formatDate(it, "d") }, cells.map { rowText(it, R.id.day) })
        val todayCell = cells[grid.indexOf(today)]
        assertTrue(selected(todayCell))
        // Today's cell is both marked and has its number coloured stress_red.
        assertEquals(app.getColor(R.color.stress_red), todayCell.requireViewById<TextView>(R.id.day).currentTextColor)
    }
}
