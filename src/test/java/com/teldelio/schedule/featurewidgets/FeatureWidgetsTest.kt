/*
 * Checks the birthday, commemoration-day, countdown-day, check-in, menstruation, weight and
 * account-book widgets against records served by WidgetServer. One records JSON, built around
 * today's date, gives each widget known data. Each test places widgets, polls until they draw, and
 * compares text, colours, list rows and the intents their taps start. Three tests run every widget
 * in all through one shared case: no token, no VIP, or empty records. Server lifecycle and Dart's
 * login come from WidgetServer, and records must be posted before dart() is called for the first
 * fetch to see them.
 */
package com.teldelio.schedule.featurewidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.mirato.schedule.R
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.appwidget.WidgetTestSupport.app
import com.teldelio.schedule.appwidget.WidgetTestSupport.click
import com.teldelio.schedule.appwidget.WidgetTestSupport.place
import com.teldelio.schedule.appwidget.WidgetTestSupport.rowText
import com.teldelio.schedule.appwidget.WidgetTestSupport.rows
import com.teldelio.schedule.appwidget.WidgetTestSupport.shown
import com.teldelio.schedule.appwidget.WidgetTestSupport.tap
import com.teldelio.schedule.appwidget.WidgetTestSupport.text
import com.teldelio.schedule.appwidget.WidgetTestSupport.view
import com.teldelio.schedule.TestDart.waitUntil
import com.teldelio.schedule.appwidgetaccountbook.AccountBookIncomeAndExpenditureAppWidget
import com.teldelio.schedule.appwidgetbirthday.birthday2x2.BirthdayAppWidget2x2
import com.teldelio.schedule.appwidgetbirthday.birthday4x2.BirthdayAppWidget4x2
import com.teldelio.schedule.appwidgetbirthday.birthday4x2.BirthdayListRemoteViewsService4x2
import com.teldelio.schedule.appwidgetcheckin.TodayCheckInAppWidget2x2
import com.teldelio.schedule.appwidgetcheckin.TodayCheckInListRemoteViewsService4x2
import com.teldelio.schedule.appwidgetclassschedule.WidgetServer
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday2x2.CommemorationDayAppWidget2x2
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2.CommemorationDayAppWidget4x2
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2.CommemorationDayListRemoteViewsService4x2
import com.teldelio.schedule.appwidgetcountdownday.countdownday2x2.CountdownDayAppWidget2x2
import com.teldelio.schedule.appwidgetcountdownday.countdownday4x2.CountdownDayAppWidget4x2
import com.teldelio.schedule.appwidgetcountdownday.countdownday4x2.CountdownDayListRemoteViewsService4x2
import com.teldelio.schedule.appwidgetmenstruation.MenstruationAppWidget2x2
import com.teldelio.schedule.appwidgetweightrecord.WeightRecordAppWidget2x2
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import unnamed.AppHolder

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class FeatureWidgetsTest {
    private val today = LocalDate.now()

    /**
     * Epoch milliseconds for a date at an hour, 09:00 by default, in the system zone, so each
     * timestamp lies inside that local day.
     */
    private fun ms(date: LocalDate, hour: Int = 9) = date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Dates are relative to today. Ann turns 30 in 3 days and Bob's birthday is in 10. Wedding was
     * 100 days ago. Trip passed 2 days ago and Exam is in 5. The period began yesterday, and the
     * only weight is yesterday's. Run needs two check-ins and Read one, and each has one today.
     * Both bills are today: 30 spent at 09:00 and 100 received at 08:00.
     */
    private val records = """{"vip": true,
        "birthdays": [{"name": "Ann", "date": "${today.plusDays(3).minusYears(30)}"}, {"name": "Bob", "date": "${today.plusDays(10).minusYears(20)}"}],
        "commemorationDays": [{"name": "Wedding", "date": "${today.minusDays(100)}"}],
        "countdownDays": [{"name": "Trip", "date": "${today.minusDays(2)}"}, {"name": "Exam", "date": "${today.plusDays(5)}"}],
        "checkInTargets": [{"id": "run", "name": "Run", "checkInCount": 2}, {"id": "read", "name": "Read", "checkInCount": 1}],
        "checkIns": [{"targetId": "run", "time": ${ms(today)}}, {"targetId": "read", "time": ${ms(today)}}],
        "menstruation": {"cycle": 28, "periods": [{"begin": "${today.minusDays(1)}", "days": 5}]},
        "weight": {"folderTitle": "Me", "target": 55.0, "records": [{"time": ${ms(today.minusDays(1))}, "weight": 60.5}]},
        "accountBook": {"name": "Home", "bills": [{"time": ${ms(today)}, "amount": 30, "expenditure": true, "category": "Food", "comment": "lunch"},
            {"time": ${ms(today, 8)}, "amount": 100, "expenditure": false, "category": "Gift"}]}}"""

    /**
     * hint is the view that carries the login hint. The weight widget uses today_recorded rather
     * than no_data_hint.
     */
    private class Widget(val provider: Class<out AppWidgetProvider>, val layout: Int, val hint: Int = R.id.no_data_hint)

    /**
     * The order matters: withNothingRecorded takes the first eight, and withoutVip taps the first,
     * the birthday 2x2.
     */
    private val all = listOf(
        Widget(BirthdayAppWidget2x2::class.java, R.layout.appwidget_birthday_2x2),
        Widget(BirthdayAppWidget4x2::class.java, R.layout.appwidget_birthday_4x2),
        Widget(CommemorationDayAppWidget2x2::class.java, R.layout.appwidget_commemoration_day_2x2),
        Widget(CommemorationDayAppWidget4x2::class.java, R.layout.appwidget_commemoration_day_4x2),
        Widget(CountdownDayAppWidget2x2::class.java, R.layout.appwidget_countdown_day_2x2),
        Widget(CountdownDayAppWidget4x2::class.java, R.layout.appwidget_countdown_day_4x2),
        Widget(TodayCheckInAppWidget2x2::class.java, R.layout.appwidget_today_check_in_2x2),
        Widget(MenstruationAppWidget2x2::class.java, R.layout.appwidget_menstruation_2x2),
        Widget(WeightRecordAppWidget2x2::class.java, R.layout.appwidget_weight_record_2x2, R.id.today_recorded),
        Widget(AccountBookIncomeAndExpenditureAppWidget::class.java, R.layout.appwidget_account_book_income_and_expenditure_4x2),
    )

    @Before
    fun setUp() {
        WidgetServer.start()
        WidgetServer.records("t1", records)
    }

    @After
    fun tearDown() {
        WidgetServer.stop()
        TestDart.reset()
    }

    private fun colour(id: Int, viewId: Int) = view<TextView>(id, viewId).currentTextColor

    /**
     * Ids from the platform's internal R class are reached by reflection, because fillInIntent is
     * not public.
     */
    private fun internalId(name: String) = Class.forName("com.android.internal.R\$id").getField(name).getInt(null)

    @Test
    fun birthdaysShowTheNextOneAndTheListEvenWithoutAThemeColour() {
        WidgetServer.dart()
        // This answer comes after dart()'s default, and the test expects the title to fall back to
        // the primary colour.
        TestDart.dart.answer("getThemeColor", "")
        val card = place(BirthdayAppWidget2x2::class.java, R.layout.appwidget_birthday_2x2)
        val list = place(BirthdayAppWidget4x2::class.java, R.layout.appwidget_birthday_4x2)
        waitUntil("birthdays shown") { shown(card, R.id.content_has_data) && shown(list, R.id.list) }

        // Ann is the next birthday, 3 days away, turning 30.
        assertEquals(listOf("Ann", "3", "天", "30岁生日"), listOf(R.id.name, R.id.days, R.id.days_suffix, R.id.days_second_line).map { text(card, it) })
        assertEquals(AppHolder.getColor(R.color.primary), colour(card, R.id.title))
        // Ann comes before Bob, the nearer birthday first.
        assertEquals(listOf("Ann", "Bob"), rows(BirthdayListRemoteViewsService4x2::class.java).map { rowText(it, R.id.name) })
    }

    @Test
    fun commemorationAndCountdownDaysMarkWhatHasPassed() {
        WidgetServer.dart()
        val commemoration = place(CommemorationDayAppWidget2x2::class.java, R.layout.appwidget_commemoration_day_2x2)
        val countdown = place(CountdownDayAppWidget2x2::class.java, R.layout.appwidget_countdown_day_2x2)
        val commemorationList = place(CommemorationDayAppWidget4x2::class.java, R.layout.appwidget_commemoration_day_4x2)
        val countdownList = place(CountdownDayAppWidget4x2::class.java, R.layout.appwidget_countdown_day_4x2)
        waitUntil("days shown") {
            shown(commemoration, R.id.content_has_data) && shown(countdown, R.id.content_has_data) && shown(commemorationList, R.id.list) && shown(countdownList, R.id.list)
        }

        // Wedding counts 100 days since its date and shows in secondary_text. Countdown shows
        // Exam, 5 days ahead, in primary, skipping Trip, which has passed.
        assertEquals(listOf("Wedding", "100"), listOf(text(commemoration, R.id.name), text(commemoration, R.id.days)))
        assertEquals(AppHolder.getColor(R.color.secondary_text), colour(commemoration, R.id.days))
        assertEquals(listOf("Exam", "5"), listOf(text(countdown, R.id.name), text(countdown, R.id.days)))
        assertEquals(AppHolder.getColor(R.color.primary), colour(countdown, R.id.days))
        assertEquals(listOf("Wedding"), rows(CommemorationDayListRemoteViewsService4x2::class.java).map { rowText(it, R.id.name) })
        val rows = rows(CountdownDayListRemoteViewsService4x2::class.java)
        // Exam, still ahead, comes before Trip, which has passed and shows in secondary_text.
        assertEquals(listOf("Exam", "Trip"), rows.map { rowText(it, R.id.name) })
        assertEquals(AppHolder.getColor(R.color.secondary_text), rows[1].requireViewById<TextView>(R.id.days).currentTextColor)

        // The 2x2 updates its tap targets; the 4x2's, the same two, still open the app.
        click(CountdownDayAppWidget2x2::class.java, "countdown_day_app_widget_action_update_by_click")
        WidgetServer.settle()
        assertTrue(tap(countdownList, R.id.container).getBooleanExtra("select_home_biz_module_countdown_day", false))
    }

    @Test
    fun todaysCheckInListsTheTargetsStillOpenAndItsRowsOpenTheApp() {
        WidgetServer.dart()
        val id = place(TodayCheckInAppWidget2x2::class.java, R.layout.appwidget_today_check_in_2x2)
        waitUntil("list shown") { shown(id, R.id.list) }

        // Read is done for today, so Run is the only row, at one of two.
        val row = rows(TodayCheckInListRemoteViewsService4x2::class.java).single()
        assertEquals(listOf("Run", "1/2"), listOf(rowText(row, R.id.content), rowText(row, R.id.progress)))
        // The template is read from the list's tag and the fill-in intent from the row's tag under
        // the internal fillInIntent id. They are sent together, as a host would on a tap.
        val template = view<View>(id, R.id.list).tag as PendingIntent
        val response = row.requireViewById<View>(R.id.item_container).getTag(internalId("fillInIntent"))
        // mFillIntent is a private field, opened with isAccessible.
        val fillIn = response.javaClass.getDeclaredField("mFillIntent").apply { isAccessible = true }.get(response) as Intent
        template.send(app, 0, fillIn)
        val opened = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertTrue(opened.getBooleanExtra("select_home_biz_module_check_in", false))
    }

    @Test
    fun menstruationShowsTheDayOfThePeriod() {
        WidgetServer.dart()
        val id = place(MenstruationAppWidget2x2::class.java, R.layout.appwidget_menstruation_2x2)
        waitUntil("period shown") { shown(id, R.id.content_has_data) }
        // The period began yesterday, so today is day 2.
        assertEquals(listOf("经期第", "2", "天"), listOf(R.id.top_line, R.id.days, R.id.days_suffix).map { text(id, it) })
    }

    @Test
    fun weightRecordShowsTheWeightsAndTheEyeHidesThem() {
        WidgetServer.dart()
        val id = place(WeightRecordAppWidget2x2::class.java, R.layout.appwidget_weight_record_2x2)
        waitUntil("weights shown") { text(id, R.id.folder_name) == "Me" }
        // Yesterday's 60.5 is the latest weight, with the target at 55.0. Nothing is recorded
        // today, so the go_to_record button shows.
        assertEquals(listOf("最新体重: 60.5kg", "目标体重: 55.0kg", "今日未记录"), listOf(R.id.latest_weight_desc, R.id.target_weight_desc, R.id.today_recorded).map { text(id, it) })
        assertTrue(shown(id, R.id.go_to_record))

        TestDart.onMain { view<View>(id, R.id.eyes).performClick() }
        // Masked, only the number and unit turn into six asterisks; the label stays.
        waitUntil("weights hidden") { text(id, R.id.latest_weight_desc) == "最新体重: ******" }
        TestDart.onMain { view<View>(id, R.id.eyes).performClick() }
        waitUntil("weights shown again") { text(id, R.id.latest_weight_desc) == "最新体重: 60.5kg" }
    }

    @Test
    fun accountBookShowsTheMonthsAndTheDaysSumsAndTheEyeHidesThem() {
        WidgetServer.dart()
        val id = place(AccountBookIncomeAndExpenditureAppWidget::class.java, R.layout.appwidget_account_book_income_and_expenditure_4x2)
        val amounts = listOf(R.id.month_expenditure, R.id.month_income, R.id.month_left, R.id.day_expenditure, R.id.day_income, R.id.day_left)
        waitUntil("sums shown") { shown(id, R.id.content_has_data) }
        // Month and day sums match because both bills fall today: 30 spent, 100 received, 100 - 30
        // = 70 left, each with two decimals.
        assertEquals(listOf("Home", "30.00", "100.00", "70.00", "30.00", "100.00", "70.00"), (listOf(R.id.title) + amounts).map { text(id, it) })
        // The latest bill is the 09:00 expenditure, not the 08:00 income.
        assertEquals("支出 Food 30.00 lunch", text(id, R.id.latestTv))

        TestDart.onMain { view<View>(id, R.id.eyes).performClick() }
        // Every amount, and the amount inside latestTv, turns into six asterisks; category and
        // comment stay.
        waitUntil("sums hidden") { amounts.all { text(id, it) == "******" } && text(id, R.id.latestTv) == "支出 Food ****** lunch" }
        TestDart.onMain { view<View>(id, R.id.eyes).performClick() }
        waitUntil("sums shown again") { text(id, R.id.month_left) == "70.00" }

        assertTrue(tap(id, R.id.go_to_write).getBooleanExtra("open_add_account_book_bill_page", false))
    }

    @Test
    fun withoutTheServersLoginEachShowsTheLoginHint() {
        // Dart says logged in but saves no token, so the login hint follows from the server side.
        WidgetServer.dart(token = null)
        val ids = all.map { place(it.provider, it.layout) to it.hint }
        waitUntil("login hints") { ids.all { (id, hint) -> text(id, hint) == WidgetServer.loginHint } }
    }

    @Test
    fun withoutVipEachShowsThePurchaseOverlay() {
        // dart(vip = false) also stores the VIP flag as false.
        WidgetServer.dart(vip = false)
        val ids = all.map { place(it.provider, it.layout) }
        waitUntil("purchase overlays") { ids.all { shown(it, R.id.need_vip) && !shown(it, R.id.content) } }
        // Tapping the birthday 2x2's overlay starts the app with open_purchase_vip_page.
        assertTrue(tap(ids[0], R.id.need_vip).getBooleanExtra("open_purchase_vip_page", false))
    }

    @Test
    fun withNothingRecordedEachSaysSo() {
        // These records replace setUp's before Dart's login, so the first fetch finds only vip
        // true.
        WidgetServer.records("t1", """{"vip": true}""")
        WidgetServer.dart()
        // Only the first eight in all are checked here; the weight and account-book widgets are
        // left out.
        val ids = all.take(8).map { place(it.provider, it.layout) }
        waitUntil("no data") { ids.all { shown(it, R.id.no_data_hint) && text(it, R.id.no_data_hint) == AppHolder.getString(R.string.no_data) } }
    }
}
