/*
 * Checks the class-schedule widgets against an HTTP server run inside the test. WidgetServer
 * starts it on a free port, posts each caller's records to it, and plays Dart's login by saving
 * the token header the widgets send. Each test places widgets, polls until their RemoteViews
 * settle, then reads titles, visibilities and list rows. The week grid's cells are found by id
 * name through reflection. Records on the server decide what the widgets show, VIP and login
 * included, and the children of the app scope's Job tell when widget work has ended. setUp starts
 * the server and posts records before any widget is placed.
 */
package com.teldelio.schedule.appwidgetclassschedule

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import com.mirato.schedule.R
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.appwidget.WidgetTestSupport
import com.teldelio.schedule.appwidget.WidgetTestSupport.broadcast
import com.teldelio.schedule.appwidget.WidgetTestSupport.click
import com.teldelio.schedule.appwidget.WidgetTestSupport.place
import com.teldelio.schedule.appwidget.WidgetTestSupport.rowText
import com.teldelio.schedule.appwidget.WidgetTestSupport.rows
import com.teldelio.schedule.appwidget.WidgetTestSupport.shown
import com.teldelio.schedule.appwidget.WidgetTestSupport.text
import com.teldelio.schedule.appwidget.WidgetTestSupport.view
import com.teldelio.schedule.TestDart.waitUntil
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2.TodayClassSchedule2x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2.TodayClassScheduleListRemoteViewsService2x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2.TomorrowClassSchedule4x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2.TomorrowClassScheduleListRemoteViewsService4x2
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4.TodayClassSchedule4x4
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4.TodayClassScheduleListRemoteViewsService4x4
import com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4.WeekClassSchedule4x4
import com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4.WeekClassScheduleRemoteViewsService4x4
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import unnamed.AppHolder
import unnamed.DispatcherProvider
import unnamed.ErrorTextProvider
import unnamed.loadHttpHeaders

/** The local server stand-in with a caller's records, and Dart's side of the login. */
object WidgetServer {
    /**
     * The Job of the app's coroutine scope; its children are the widget tasks started in that
     * scope. The !! throws if the scope carries no Job.
     */
    private val appScopeJob get() = DispatcherProvider.scope().coroutineContext[Job]!!

    /** Serves, once earlier tests' widget work has ended. */
    fun start() {
        // Leftover tasks are cancelled before the server starts, so only this test's widget work
        // runs against it.
        endEarlierWork()
        // Port 0 lets the system pick a free port, which LocalServer.start returns. The base URL
        // goes into the schedule.server property, which records reads back.
        System.setProperty("schedule.server", "http://127.0.0.1:" + LocalServer.start(0))
    }

    /** Widget work of earlier tests still waiting for their Dart (gone with its engine) ends. */
    fun endEarlierWork() = appScopeJob.children.forEach { it.cancel() }

    /**
     * Stops the server and drops the property, so the next start publishes its own port.
     */
    fun stop() {
        LocalServer.stop()
        System.clearProperty("schedule.server")
    }

    /** The server's records for the caller whose "token" header is token. */
    fun records(token: String, json: String) {
        // Records are keyed by the token header. Tests post again under the same token to change
        // what the widgets fetch next.
        val post = URL(System.getProperty("schedule.server") + "/schedule/webapi/records").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("token", token)
        post.outputStream.use { it.write(json.toByteArray()) }
        // Any status other than 200 fails here rather than in a later wait.
        assertEquals(200, post.responseCode)
    }

    /** Dart is ready and says the account is logged in and VIP; it saves the login header (or none). */
    fun dart(token: String? = "t1", login: Boolean = true, vip: Boolean = true) {
        WidgetTestSupport.dart(login, vip)
        // A null token saves an empty header object, so the widgets' requests carry no token.
        val headers = if (token == null) "{}" else """{"token":"$token"}"""
        TestDart.call("saveHttpHeaders", mapOf("headersJsonStr" to headers))
        // Polls until loadHttpHeaders returns exactly the string that was saved, since the save is
        // not done on the test thread.
        waitUntil("headers saved") { runBlocking { loadHttpHeaders() } == headers }
    }

    /** Waits until the widget work started in the app's scope is done. */
    fun settle() = waitUntil("widget work done") { appScopeJob.children.none() }

    /**
     * Taken from the app's own provider, so the expected text follows the current resources.
     */
    val loginHint get() = ErrorTextProvider.loginHint().toString()
}

/**
 * INSTRUMENTATION_TEST mode runs the main looper on its own thread. That is why view work goes
 * through TestDart.onMain and results are polled with waitUntil.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class ClassScheduleWidgetsTest {
    private val today = LocalDate.now()
    /**
     * The Monday two weeks before this week's Monday. dayOfWeek.value is 1 on Monday, so on a
     * Wednesday (3) this goes back 3 - 1 + 14 = 16 days. Today then lies in the term's third week.
     */
    private val termBegin = today.minusDays(today.dayOfWeek.value - 1L + 14)

    /**
     * term defaults to the termBegin field with its trailing comma. Passing an empty string leaves
     * termBegin out of the records.
     */
    private fun classes(courses: String, term: String = "\"termBegin\": \"$termBegin\",") = """{"vip": true, "classes": {$term
        "sectionTimes": ["08:00~08:45", "08:55~09:40", "10:00~10:45", "10:55~11:40"], "courses": [$courses]}}"""

    /**
     * Math falls on today's ISO weekday and Physics on tomorrow's. Physics has a blank address.
     */
    private val week = """{"uuid": "m", "name": "Math", "addr": "A101", "teacher": "Li", "weekday": ${today.dayOfWeek.value}, "sections": "1~2"},
        {"uuid": "p", "name": "Physics", "addr": " ", "teacher": "Wang", "weekday": ${today.plusDays(1).dayOfWeek.value}, "sections": "3~4"}"""

    @Before
    fun setUp() {
        WidgetServer.start()
        // The server must hold t1's records before a test plays Dart's login with that token.
        WidgetServer.records("t1", classes(week))
    }

    @After
    fun tearDown() {
        WidgetServer.stop()
        TestDart.reset()
    }

    @Test
    fun theDayWidgetsListTheirDaysClassesFromTheServer() {
        WidgetServer.dart()
        val today2x2 = place(TodayClassSchedule2x2::class.java, R.layout.appwidget_today_class_schedule_2x2)
        val tomorrow4x2 = place(TomorrowClassSchedule4x2::class.java, R.layout.appwidget_today_class_schedule_4x2)
        val today4x4 = place(TodayClassSchedule4x4::class.java, R.layout.appwidget_today_class_schedule_4x4)
        // The 2x2 title carries today's month/day with no zero padding. The other two widgets
        // count as ready once their lists are visible.
        waitUntil("lists shown") {
            text(today2x2, R.id.title) == "今日课程 ${today.monthValue}/${today.dayOfMonth}" && shown(tomorrow4x2, R.id.list) && shown(today4x4, R.id.list)
        }
        // rows is called without a widget id here. single() asserts that each day has exactly one
        // class.
        val row2x2 = rows(TodayClassScheduleListRemoteViewsService2x2::class.java).single()
        assertEquals(listOf("1~2", "Math"), listOf(rowText(row2x2, R.id.classes), rowText(row2x2, R.id.content)))
        val row4x2 = rows(TomorrowClassScheduleListRemoteViewsService4x2::class.java).single()
        // Tomorrow's Physics row: sections 3~4, with its blank address shown as --.
        assertEquals(listOf("3~4", "Physics", "--", "Wang"), listOf(R.id.classNum, R.id.className, R.id.addr, R.id.teacher).map { rowText(row4x2, it) })
        val row4x4 = rows(TodayClassScheduleListRemoteViewsService4x4::class.java).single()
        // Sections 1~2 show the start of section 1 and the end of section 2 from sectionTimes,
        // 08:00 and 09:40, on two lines.
        assertEquals(listOf("08:00\n09:40", "A101"), listOf(rowText(row4x4, R.id.classTime), rowText(row4x4, R.id.addr)))
    }

    @Test
    fun theWeekWidgetPlacesEachClassInTheGridOfItsDayAndSections() {
        WidgetServer.dart()
        val id = place(WeekClassSchedule4x4::class.java, R.layout.appwidget_week_class_schedule_4x4)
        // The expected week number, 3, follows from termBegin lying two weeks before this week.
        waitUntil("grid shown") { shown(id, R.id.list) && text(id, R.id.title2) == "第3周" }
        assertEquals("一", text(id, R.id.weekday_1))
        // The index is today's ISO weekday minus one, so Monday maps to weekday_1 and Sunday to
        // weekday_7. Only today's label is expected in stress_red.
        val todayLabel = view<TextView>(id, listOf(R.id.weekday_1, R.id.weekday_2, R.id.weekday_3, R.id.weekday_4, R.id.weekday_5, R.id.weekday_6, R.id.weekday_7)[today.dayOfWeek.value - 1])
        assertEquals(AppHolder.getColor(R.color.stress_red), todayLabel.currentTextColor)

        // The whole week grid comes back as a single collection row.
        val grid = rows(WeekClassScheduleRemoteViewsService4x4::class.java).single()
        // Cell ids are looked up by name on R.id through reflection, because each name is built
        // from a weekday number and a section number.
        fun byName(name: String): View = grid.requireViewById(R.id::class.java.getField(name).getInt(null))
        // With four sectionTimes, the section-4 number is visible and the section-5 number is
        // gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(byName("classNum4").visibility, byName("classNum5").visibility))
        // Section 1's start and end from sectionTimes, on two lines.
        assertEquals("08:00\n08:45", (byName("classTime1Text") as TextView).text.toString())
        // Math is expected in today's column, in the cell named with _container_2_1.
        val math = byName("weekday${today.dayOfWeek.value}_container_2_1") as ViewGroup
        assertEquals(View.VISIBLE, math.visibility)
        // The cell joins the class name and an @-prefixed address on two lines.
        assertEquals("Math\n@A101", math.requireViewById<TextView>(R.id.class_content).text.toString())
    }

    @Test
    fun theServerDecidesWhoIsLoggedInAndWhoIsVip() {
        WidgetServer.dart()
        val id = place(TodayClassSchedule2x2::class.java, R.layout.appwidget_today_class_schedule_2x2)
        waitUntil("list shown") { shown(id, R.id.list) }

        // Only the vip flag in t1's records flips. The update broadcast makes the widget fetch
        // again; the overlay then shows and the content hides.
        WidgetServer.records("t1", classes(week).replace("\"vip\": true", "\"vip\": false"))
        broadcast("class_schedule_app_widget_action_update")
        waitUntil("purchase overlay") { shown(id, R.id.need_vip) && !shown(id, R.id.content) }

        // Dart now saves empty headers, so later requests carry no token. The vip_changed
        // broadcast brings the redraw that shows the login hint.
        WidgetServer.dart(token = null)
        broadcast("class_schedule_app_widget_vip_changed")
        waitUntil("login hint") { shown(id, R.id.content) && text(id, R.id.no_data_hint) == WidgetServer.loginHint }
    }

    @Test
    fun dartsLoginAndVipStateComeBeforeAnyRequest() {
        // Dart answers canEnterMainPage false while t1 is still saved and served. The login hint
        // shows and no list appears.
        WidgetServer.dart(login = false)
        val loggedOut = place(TomorrowClassSchedule4x2::class.java, R.layout.appwidget_today_class_schedule_4x2)
        waitUntil("login hint") { text(loggedOut, R.id.no_data_hint) == WidgetServer.loginHint && !shown(loggedOut, R.id.list) }

        // Dart says not VIP while the server's records say vip true, and the purchase overlay
        // still shows.
        WidgetServer.dart(vip = false)
        val notVip = place(TodayClassSchedule4x4::class.java, R.layout.appwidget_today_class_schedule_4x4)
        waitUntil("purchase overlay") { shown(notVip, R.id.need_vip) && !shown(notVip, R.id.content) }
    }

    @Test
    fun aRefreshTapWhileTheServerIsUnreachableStopsSpinning() {
        WidgetServer.dart()
        val id = place(TodayClassSchedule2x2::class.java, R.layout.appwidget_today_class_schedule_2x2)
        waitUntil("list shown") { shown(id, R.id.list) }

        // The server stops but schedule.server stays set, so the refresh request cannot connect.
        LocalServer.stop()
        click(TodayClassSchedule2x2::class.java, "today_class_schedule_app_widget_2x2_action_update_by_click")
        // settle waits until the refresh task has ended, failed request included, before the icon
        // is inspected.
        WidgetServer.settle()
        // The icon is the first child of refresh_container's first child. Its layout animation
        // must no longer repeat forever, and the list must still show.
        val icon = (view<ViewGroup>(id, R.id.refresh_container).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // With the ?. chain a missing animation also passes, since null is not INFINITE.
        assertNotEquals(Animation.INFINITE, icon.layoutAnimation?.animation?.repeatCount)
        assertEquals(true, shown(id, R.id.list))
    }

    @Test
    fun anEmptyDayShowsItsHintAndAServerErrorLeavesTheWidgetAsItWas() {
        WidgetServer.dart()
        val id = place(TodayClassSchedule2x2::class.java, R.layout.appwidget_today_class_schedule_2x2)
        waitUntil("list shown") { shown(id, R.id.list) }

        // Records without termBegin. After the refresh the list is still shown.
        WidgetServer.records("t1", classes(week, term = ""))
        broadcast("class_schedule_app_widget_action_update")
        WidgetServer.settle()
        assertEquals(true, shown(id, R.id.list))

        // No courses but a valid term: the today_no_class hint appears and the list hides.
        WidgetServer.records("t1", classes(""))
        broadcast("class_schedule_app_widget_action_update")
        waitUntil("no class today") { text(id, R.id.no_data_hint) == AppHolder.getString(R.string.today_no_class) && !shown(id, R.id.list) }
    }
}
