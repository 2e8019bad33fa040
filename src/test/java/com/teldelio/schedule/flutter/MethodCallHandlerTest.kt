/*
 * Exercises the Flutter method call handler against a real MainActivity under Robolectric, through
 * TestDart. This covers device facts, SDK start gated on privacy consent, system intents, widget
 * pinning, debounced widget refresh broadcasts and stored settings. `startActivity` builds the
 * activity first and only then sends `flutterInited`. Much of the handler's work is asynchronous,
 * so tests poll with `waitUntil` or `settle` before asserting, and `TestDart.reset` clears the
 * shared state after each test.
 */
package com.teldelio.schedule.flutter

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.intPreferencesKey
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.TestDart.settle
import com.teldelio.schedule.TestDart.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppCoroutineHolder
import unnamed.ScheduleDbHelper
import unnamed.WebViewScheduleDao

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class MethodCallHandlerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun startActivity() = TestDart.onMain { Robolectric.buildActivity(MainActivity::class.java).setup().get() }.also {
        TestDart.call("flutterInited")
    }

    /**
     * Counts the broadcasts with this action that Robolectric has recorded for the application
     * since the test began.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.count { it.action == action }

    @After
    fun tearDown() = TestDart.reset()

    @Test
    fun deviceFactsAndErrorPaths() {
        startActivity()
        assertEquals("official", TestDart.call("getMarketChannel").value)
        assertEquals(0, TestDart.call("getAndroidKeyboardHeightDp").value)
        // An unknown method name gets notImplemented rather than an error reply.
        assertTrue(TestDart.call("noSuchMethod").notImplemented)
        // A branch that throws is caught and logged: Dart gets no reply, the handler goes on.
        assertFalse(TestDart.call("addAppWidget", mapOf("id" to "NO_SUCH_WIDGET")).replied)
    }

    @Test
    fun sdksStartOnlyAfterConsent() {
        // A guest's schedule from the older app, in its database.
        ScheduleDbHelper.instance = null
        // Clearing the singleton first makes `getInstance` open the database again for this test
        // before the old-format row is written.
        ScheduleDbHelper.getInstance().database.execSQL(
            "INSERT INTO a_tbl(f_a, f_b, f_c, f_d, f_e, f_f, f_g, f_h, f_i) VALUES (?, ?, 0, ?, 2, 0, 0, 0, 0)",
            arrayOf<Any>(3, "old meeting", 1_700_000_000_000L)
        )
        startActivity()
        TestDart.dart.answer("getUserId", "u1")
        TestDart.dart.answer("migrateOldData", "")
        // Before consent, init answers "" but asks Dart for nothing, as the empty `getUserId` list
        // shows.
        assertEquals("", TestDart.call("initAfterPrivacyPolicyAgree").value)
        assertTrue(TestDart.sent("getUserId").isEmpty())
        assertEquals("", TestDart.call("doPrivacyPolicyAgree").value)
        assertEquals("", TestDart.call("initAfterPrivacyPolicyAgree").value)
        // The migration counts as done once the old table reads empty.
        waitUntil("old schedules migrated") { WebViewScheduleDao.queryAllSchedules(0L).isEmpty() }
        // The app's init task asks Dart for the user id that Bugly reports under, then hands the
        // old schedules to Dart once.
        assertEquals(1, TestDart.sent("getUserId").size)
        val migrated = TestDart.sent("migrateOldData").single().arguments as Map<*, *>
        assertTrue(migrated["schedules"].toString().contains("old meeting"))
        // No WeChat app is present in this environment, so the check answers false.
        assertEquals(false, TestDart.call("isInstalledWechat").value)
    }

    @Test
    fun systemIntentsStartFromTheCurrentActivity() {
        val activity = startActivity()
        val shadow = shadowOf(activity)
        TestDart.call("dial", mapOf("phone" to "10086"))
        // The phone number becomes a `tel:` URI on the started intent.
        assertEquals("tel:10086", shadow.nextStartedActivity.data.toString())
        TestDart.call("sysShareText", mapOf("text" to "hi"))
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The text is wrapped in a chooser intent and carried in its EXTRA_INTENT.
        assertEquals("hi", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(true, TestDart.call("openAppDetailsInMarket").value)
        assertEquals("market://details?id=" + app.packageName, shadow.nextStartedActivity.data.toString())

        val contacts = TestDart.call("selectContacts")
        // The contact pick waits for an activity result, so no reply exists yet.
        assertFalse(contacts.replied)
        val request = shadow.nextStartedActivityForResult
        assertEquals(10086, request.requestCode)
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(contacts.replied)
        // A cancelled pick answers null.
        assertNull(contacts.value)
    }

    @Test
    fun addAppWidgetPinsAndConfirms() {
        startActivity()
        // With pinning reported as supported, the handler takes the pin path and then asks Dart to
        // show a dialog titled with the success string.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        TestDart.dart.answer("showCommonDialog", 0)
        assertEquals("", TestDart.call("addAppWidget", mapOf("id" to "TODAY_SCHEDULES_2X2")).value)
        waitUntil("dialog asked") { TestDart.sent("showCommonDialog").isNotEmpty() }
        val dialog = TestDart.sent("showCommonDialog").single().arguments as Map<*, *>
        assertEquals(app.getString(com.mirato.schedule.R.string.add_success), dialog["titleText"])
    }

    @Test
    fun eachRefreshSendsItsWidgetBroadcastOnce() {
        startActivity()
        val refreshes = mapOf(
            "refreshScheduleAppWidget" to "schedules_app_widget_action_update",
            "refreshClassScheduleAppWidget" to "class_schedule_app_widget_action_update",
            "refreshMemoAppWidget" to "memos_app_widget_action_update",
            "refreshAccountBookAppWidget" to "account_book_income_and_expenditure_app_widget_action_update",
            "refreshWeightRecordAppWidget" to "weight_record_app_widget_action_update",
            "refreshBirthdayAppWidget" to "birthday_app_widget_action_update",
            "refreshCommemorationDayAppWidget" to "commemoration_day_app_widget_action_update",
            "refreshMenstruationAppWidget" to "menstruation_app_widget_action_update",
            "refreshCheckInAppWidget" to "check_in_app_widget_action_update",
            "refreshCountdownDayAppWidget" to "countdown_day_app_widget_action_update",
            "isShowLunarChanged" to "schedules_app_widget_is_show_lunar_changed",
        )
        // A second call in quick succession replaces the first.
        refreshes.keys.forEach { TestDart.call(it); assertEquals("", TestDart.call(it).value) }
        waitUntil("refresh broadcasts") { refreshes.values.all { broadcasts(it) > 0 } }
        settle(300)
        refreshes.values.forEach { assertEquals(it, 1, broadcasts(it)) }
    }

    @Test
    fun storedSettingsBroadcastOnlyOnChange() {
        // No activity: a night-mode change would recreate it while the test ends.
        TestDart.call("flutterInited")
        // The store outlives a test, so each setting is changed from what it holds now.
        val store = AppCoroutineHolder.preferenceStore
        // The new value always differs from the stored one: with stored v in 0..7 it is 1 + v % 7,
        // so 0 gives 1, 3 gives 4 and 7 gives 1.
        val weekBegin = 1 + runBlocking { store.getValueFlow(intPreferencesKey("week_begin"), 0).first() } % 7
        TestDart.call("setWeekBegin", mapOf("weekBegin" to weekBegin))
        waitUntil("week begin broadcast") { broadcasts("schedules_app_widget_week_begin_changed") > 0 }
        // Sending the same value again changes nothing stored, so after the wait there is still
        // one broadcast.
        TestDart.call("setWeekBegin", mapOf("weekBegin" to weekBegin))
        settle(1500)
        assertEquals(weekBegin, runBlocking { store.getValueFlow(intPreferencesKey("week_begin"), 0).first() })
        assertEquals(1, broadcasts("schedules_app_widget_week_begin_changed"))

        // Negating the stored flag makes sure this is a change, which triggers one broadcast for
        // each of the two widgets.
        val isVip = !runBlocking { store.getBooleanFlow("current_account_is_vip").first() }
        TestDart.call("setCurrAccountIsVip", mapOf("isVip" to isVip))
        waitUntil("VIP broadcasts") { broadcasts("memos_app_widget_vip_changed") > 0 && broadcasts("class_schedule_app_widget_vip_changed") > 0 }
        assertEquals(1, broadcasts("memos_app_widget_vip_changed"))
        assertEquals(1, broadcasts("class_schedule_app_widget_vip_changed"))

        // Setting 1 maps to MODE_NIGHT_YES and setting 2 to MODE_NIGHT_FOLLOW_SYSTEM.
        TestDart.dart.answer("getDarkModeSetting", 1)
        TestDart.call("onDarkModeSettingChanged")
        waitUntil("night mode applied") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // Back to following the system, stored too, so later tests start as before.
        TestDart.dart.answer("getDarkModeSetting", 2)
        TestDart.call("onDarkModeSettingChanged")
        waitUntil("night mode follows the system") {
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

        val saved = TestDart.call("saveHttpHeaders", mapOf("headersJsonStr" to "{\"token\":\"t\"}"))
        // The save replies only after the store write, so the test waits for the reply before
        // reading the stored string back.
        waitUntil("headers saved") { saved.replied }
        assertEquals("", saved.value)
        val headers = runBlocking { AppCoroutineHolder.preferenceStore.observeString("http_headers").first() }
        assertEquals("{\"token\":\"t\"}", headers)
    }
}
