package com.teldelio.schedule.appwidget

import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.view.View
import android.widget.RemoteViewsService
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.TestDart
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
import com.teldelio.schedule.data.Schedule
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import unnamed.DateUtils
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class ScheduleListWidgetsTest {

    @Before
    fun setUp() = WidgetTestSupport.reset()

    @After
    fun tearDown() = TestDart.reset()

    /**
     * Runs the set block first, then moves field by offset, then clears the time, giving a local
     * midnight. For example, day(1) is tomorrow's midnight.
     */
    private fun day(offset: Int, field: Int = Calendar.DAY_OF_MONTH, set: Calendar.() -> Unit = {}) =
        Calendar.getInstance().apply {
            set()
            add(field, offset)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /**
     * range is the expected fromTime to endTime pair; it is null for queries whose arguments
     * aren't checked.
     */
    private class Case(
        val provider: Class<out AppWidgetProvider>,
        val layout: Int,
        val service: Class<out RemoteViewsService>,
        val query: String,
        val range: Pair<Long, Long>? = null,
    )

    @Test
    fun eachListWidgetShowsWhatDartFindsForItsPurpose() {
        val today = day(0)
        /**
         * Monday of the Monday-first week that holds today; on a Sunday that is six days back.
         */
        val monday = day(0) { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        val firstOfMonth = day(0) { set(Calendar.DAY_OF_MONTH, 1) }
        /**
         * The 1st is set before adding a month, so the result is the first of the next month.
         */
        val nextMonth = day(1, Calendar.MONTH) { set(Calendar.DAY_OF_MONTH, 1) }
        val schedules = "querySchedulesByTimeRange"
        val cases = listOf(
            Case(TodaySchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2, TodayScheduleListRemoteViewsService2x2::class.java, schedules, today to day(1)),
            Case(TodaySchedulesWidget4x2::class.java, R.layout.appwidget_schedule_list_4x2, TodayScheduleListRemoteViewsService4x2::class.java, schedules, today to day(1)),
            Case(TomorrowSchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2, TomorrowScheduleListRemoteViewsService2x2::class.java, schedules, day(1) to day(2)),
            Case(TomorrowSchedulesWidget4x2::class.java, R.layout.appwidget_schedule_list_4x2, TomorrowScheduleListRemoteViewsService4x2::class.java, schedules, day(1) to day(2)),
            Case(WeekSchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2, WeekScheduleListRemoteViewsService2x2::class.java, schedules, monday to DateUtils.addDays(7, monday)),
            Case(WeekSchedulesWidget4x2::class.java, R.layout.appwidget_schedule_list_4x2, WeekScheduleListRemoteViewsService4x2::class.java, schedules, monday to DateUtils.addDays(7, monday)),
            Case(MonthSchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2, MonthScheduleListRemoteViewsService2x2::class.java, schedules, firstOfMonth to nextMonth),
            Case(MonthSchedulesWidget4x2::class.java, R.layout.appwidget_schedule_list_4x2, MonthScheduleListRemoteViewsService4x2::class.java, schedules, firstOfMonth to nextMonth),
            Case(SevenDaysSchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2, SevenDaysScheduleListRemoteViewsService2x2::class.java, schedules, today to day(7)),
            Case(SevenDaysSchedulesWidget4x2::class.java, R.layout.appwidget_schedule_list_4x2, SevenDaysScheduleListRemoteViewsService4x2::class.java, schedules, today to day(7)),
            Case(ExpiredSchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2, ExpiredScheduleListRemoteViewsService2x2::class.java, "queryExpiredSchedules"),
            Case(ExpiredSchedulesWidget4x2::class.java, R.layout.appwidget_schedule_list_4x2, ExpiredScheduleListRemoteViewsService4x2::class.java, "queryExpiredSchedules"),
            Case(TodoListWidget2x2::class.java, R.layout.appwidget_todo_list_2x2, TodoListRemoteViewsService2x2::class.java, "queryTodoList"),
            Case(TodoListWidget4x2::class.java, R.layout.appwidget_todo_list_4x2, TodoListRemoteViewsService4x2::class.java, "queryTodoList"),
        )
        /**
         * Dart returns the same list for every time range, so the tomorrow, week and month widgets
         * list it too. The 09:00 start feeds the time line checked at the end.
         */
        val begin = today + 9 * 3_600_000L
        dart(
            answers = arrayOf(
                schedules to json(Schedule(localId = 1, theme = "dentist", beginTime = begin, finishTime = begin + 3_600_000L, realBeginTime = begin, realEndTime = begin + 3_600_000L)),
                "queryExpiredSchedules" to json(Schedule(localId = 2, theme = "renew passport")),
                "queryTodoList" to json(Schedule(localId = 3, theme = "buy milk"), Schedule(localId = 4, theme = "call mum", isRealDone = true)),
            )
        )
        for (case in cases) {
            // Counting before placing shows that each widget sent exactly one query of its own.
            val sent = TestDart.sent(case.query).size
            val id = place(case.provider, case.layout)
            waitUntil("${case.provider.simpleName} drawn") { text(id, R.id.title).isNotEmpty() }
            assertEquals(sent + 1, TestDart.sent(case.query).size)
            assertTrue(shown(id, R.id.list))
            case.range?.let {
                val arguments = sentArguments(case.query).last()
                // The simple name labels a failed range with the widget that sent it.
                assertEquals(case.provider.simpleName, it, arguments["fromTime"] to arguments["endTime"])
                // The list widgets ask without done schedules.
                assertEquals(false, arguments["showDone"])
            }
            val texts = rows(case.service).map { rowText(it, R.id.content) }
            when (case.query) {
                schedules -> assertEquals(listOf("dentist"), texts)
                "queryTodoList" -> assertEquals(listOf("buy milk", "call mum"), texts)
                else -> assertEquals(listOf("renew passport"), texts)
            }
            // With the default answers, no widget here shows the VIP panel.
            assertFalse(shown(id, R.id.need_vip))
        }
        // The 4x2 rows add the day flag and the time line.
        val row = rows(TodayScheduleListRemoteViewsService4x2::class.java).single()
        assertEquals(WidgetTestSupport.app.getString(R.string.brief_today), rowText(row, R.id.time_flag))
        /**
         * endsWith allows text before the times, and the message argument prints the full text on
         * failure.
         */
        assertTrue(rowText(row, R.id.time), rowText(row, R.id.time).endsWith("09:00 ~ 10:00"))
    }

    @Test
    fun loggedOutShowsTheLoginHintAndAsksNothing() {
        // Logged out, the widget must show the login hint and never query Dart.
        dart(login = false)
        val id = place(TodaySchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2)
        waitUntil("login hint") { text(id, R.id.no_data_hint).endsWith(WidgetTestSupport.app.getString(R.string.click_login)) }
        assertFalse(shown(id, R.id.list))
        assertFalse(shown(id, R.id.add_container))
        assertTrue(TestDart.sent("querySchedulesByTimeRange").isEmpty())
    }

    @Test
    fun vipWidgetsAskForVipAndRefreshWhenItChanges() {
        dart(vip = false, answers = arrayOf("querySchedulesByTimeRange" to json()))
        val week = place(WeekSchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2)
        val today = place(TodaySchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2)
        // The VIP-gated week widget shows its panel, and the today widget shows its empty-list
        // hint.
        waitUntil("vip panel and today's hint") { shown(week, R.id.need_vip) && shown(today, R.id.no_data_hint) }
        assertFalse(shown(week, R.id.content))
        // Tapping the panel leads to the VIP purchase page.
        assertTrue(tap(week, R.id.need_vip).getBooleanExtra("open_purchase_vip_page", false))
        // Today 2x2 needs no VIP: it asked and found nothing.
        assertEquals(1, TestDart.sent("querySchedulesByTimeRange").size)
        assertEquals(WidgetTestSupport.app.getString(R.string.today_schedules_widget_no_data_hint), text(today, R.id.no_data_hint))

        // After the broadcast, the week widget checks VIP again and draws its content, here the
        // week hint, since the list is empty.
        WidgetTestSupport.setVip(true)
        broadcast(BaseAppWidgetProvider.ACTION_VIP_CHANGED)
        waitUntil("week content") { shown(week, R.id.content) && !shown(week, R.id.need_vip) }
        assertEquals(WidgetTestSupport.app.getString(R.string.week_schedules_widget_no_data_hint), text(week, R.id.no_data_hint))
    }

    @Test
    fun tickingARowSendsThatScheduleAndTheEyeHidesTheTexts() {
        val todos = arrayOf(Schedule(localId = 7, theme = "first"), Schedule(localId = 8, theme = "second"))
        dart(answers = arrayOf("queryTodoList" to json(*todos)))
        val id = place(TodoListWidget2x2::class.java, R.layout.appwidget_todo_list_2x2)
        waitUntil("todo list") { text(id, R.id.title).isNotEmpty() }
        val add = tap(id, R.id.add_container)
        assertEquals(MainActivity::class.java.name, add.component?.className)
        assertTrue(add.getBooleanExtra("open_add_todo_page", false))

        assertEquals(8L, tick(TodoListWidget2x2::class.java, TodoListWidget2x2.ACTION_TODO_ITEM_CLICK, 1).localId)
        // The ticked row shows the spinner instead of its checkbox until Dart's refresh comes.
        val checking = rows(TodoListRemoteViewsService2x2::class.java)
        assertEquals(listOf(false, true), checking.map { it.requireViewById<View>(R.id.isCheckingContainer).visibility == View.VISIBLE })
        // A tap on the row itself (type 1) does nothing.
        click(TodoListWidget2x2::class.java, TodoListWidget2x2.ACTION_TODO_ITEM_CLICK, Intent()
            .putExtra(BaseAppWidgetProvider.EXTRA_SCHEDULE_ITEM_CLICK_TYPE, 1)
            .putExtra(BaseAppWidgetProvider.EXTRA_SCHEDULE_ITEM_CLICK_SCHEDULE_ID, 0))
        // The toggle count after this refresh shows that the type 1 tap added no toggle.
        broadcast(BaseAppWidgetProvider.ACTION_UPDATE)
        waitUntil("refreshed") { TestDart.sent("queryTodoList").size >= 2 }
        assertEquals(1, TestDart.sent("toggleScheduleDone").size)

        // Beginning now puts the schedule inside today's range, and the changed answer is what the
        // new widget lists.
        TestDart.dart.answer("querySchedulesByTimeRange", json(Schedule(localId = 9, theme = "secret", realBeginTime = System.currentTimeMillis())))
        val today = place(TodaySchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2)
        waitUntil("today list") { text(today, R.id.title).isNotEmpty() }
        assertEquals(listOf("secret"), rows(TodayScheduleListRemoteViewsService2x2::class.java).map { rowText(it, R.id.content) })
        click(TodaySchedulesWidget2x2::class.java, TodaySchedulesWidget2x2.ACTION_EYES_CLICK)
        // The eye toggle masks each row's text as six asterisks.
        waitUntil("eyes closed") { rowText(rows(TodayScheduleListRemoteViewsService2x2::class.java).single(), R.id.content) == "******" }
        // The refresh button syncs with Dart and asks again.
        val syncs = TestDart.sent("syncSchedule").size
        click(TodaySchedulesWidget2x2::class.java, TodaySchedulesWidget2x2.ACTION_UPDATE_BY_CLICK)
        // Two queries in all: this widget's first draw and the one after the click.
        waitUntil("asked again") { TestDart.sent("querySchedulesByTimeRange").size == 2 }
        assertEquals(syncs + 1, TestDart.sent("syncSchedule").size)
    }

    @Test
    fun theCacheOutlivesTheProcessThroughTheStore() {
        dart(answers = arrayOf("querySchedulesByTimeRange" to json(Schedule(localId = 1, theme = "kept"))))
        val id = place(TodaySchedulesWidget2x2::class.java, R.layout.appwidget_schedule_list_2x2)
        waitUntil("drawn") { text(id, R.id.title).isNotEmpty() }
        click(TodaySchedulesWidget2x2::class.java, TodaySchedulesWidget2x2.ACTION_EYES_CLICK)
        // A new process starts with nothing in memory: the list service reads what the widget stored.
        waitUntil("read back from the store") {
            // Both in-memory caches are emptied on every poll, so the rows can only come from the
            // stored copy, eyes-closed state included.
            AppWidgetDataCache.schedulesCache.clear()
            AppWidgetDataCache.closeEyesCache.clear()
            rows(TodayScheduleListRemoteViewsService2x2::class.java).map { rowText(it, R.id.content) } == listOf("******")
        }
    }
}
