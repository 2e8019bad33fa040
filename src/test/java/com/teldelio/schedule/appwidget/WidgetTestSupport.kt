/*
 * Drives the app's widgets under Robolectric: it answers the Dart channel's calls, clears the
 * widget cache and preference store that outlive a test, places widgets on the shadow
 * AppWidgetManager, and sends the broadcasts a launcher or a widget's own intents would. Reads go
 * back through the shadow host: view, text, shown and tap look up what the host inflated for a
 * widget id. rows instead builds a list service's factory directly and inflates each row itself. A
 * test calls dart (and reset where cached state matters) before placing widgets, so that the
 * widgets' first channel calls find their answers.
 */
package com.teldelio.schedule.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.data.Schedule
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder

/**
 * Places widgets as a launcher would and plays the Dart side for them.
 */
object WidgetTestSupport {
    /**
     * Getters rather than stored values, so each test reaches the Application and shadow manager
     * Robolectric created for that test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** Dart is ready, the account logged in (or not) and VIP (or not); other calls as given. */
    fun dart(login: Boolean = true, vip: Boolean = true, vararg answers: Pair<String, Any?>) {
        TestDart.call("flutterInited")
        TestDart.dart.answer("canEnterMainPage", login)
        TestDart.dart.answer("isVip", vip)
        TestDart.dart.answer("getThemeColor", "#FF0000")
        // Extra answers are registered after the three defaults, in the order given.
        answers.forEach { (method, value) -> TestDart.dart.answer(method, value) }
        // The stored flag and Dart's isVip answer are set from the same argument, so the two
        // always agree.
        setVip(vip)
    }

    /** As Dart's setCurrAccountIsVip stores it. */
    fun setVip(vip: Boolean) = runBlocking { AppCoroutineHolder.preferenceStore.putBoolean("current_account_is_vip", vip) }

    /**
     * The cache and the preference store outlive a test (they are objects); each test starts from
     * nothing cached, the eyes open and the week from Sunday.
     */
    fun reset() = runBlocking {
        // With the caches emptied and the remembered day, month and login fields nulled, nothing
        // from an earlier test can be reused on the next draw.
        with(AppWidgetDataCache) {
            listOf(schedulesCache, closeEyesCache, lunarAndHolidayCache, todo4QuadrantCache).forEach { it.clear() }
            dayScheduleAndCalendarWidgetDayTimeMills = null
            dayScheduleAndCalendarWidgetIsLogin = null
            monthViewSchedulesWidgetTimeMills = null
            monthViewSchedulesWidgetIsLogin = null
        }
        val store = AppCoroutineHolder.preferenceStore
        listOf("today_schedules_eye_close", "day_schedules_and_calendar_eye_close", "month_view_schedules_4x4_eye_close")
            .forEach { store.putBoolean(it, false) }
        // The manual modification time goes to 0, and both the day widget's and the month widget's
        // shown time go to now, so date-based widgets start on the current day.
        store.putLong("day_schedules_and_calendar_last_modify_day_time_mills_manual", 0L)
        store.putLong("day_schedules_and_calendar_day_time_mills", System.currentTimeMillis())
        store.putLong("month_view_schedules_4x4_time_mills", System.currentTimeMillis())
        store.putValue(intPreferencesKey("week_begin"), 0)
    }

    /**
     * Serialised with the app's own Gson holder, so the field names match what the app parses.
     */
    fun json(vararg schedules: Schedule): String = GsonHolder.toJson(schedules.toList())

    /** On the main thread, where the widgets' own updates reach the host too. */
    fun place(provider: Class<out AppWidgetProvider>, layoutId: Int): Int =
        TestDart.onMain { widgets.createWidget(provider, layoutId) }

    /** A package broadcast, as the refresh tasks send them. */
    fun broadcast(action: String) = app.sendBroadcast(Intent(action).setPackage(app.packageName))

    /** An explicit click broadcast, as the widgets' PendingIntents send them. */
    fun click(provider: Class<out AppWidgetProvider>, action: String, extras: Intent = Intent()) =
        app.sendBroadcast(Intent(extras).setAction(action).setComponent(ComponentName(app, provider)))

    /**
     * requireViewById throws when the id is not in the host's inflated view, so a wrong id fails
     * at once instead of yielding null.
     */
    fun <T : View> view(widgetId: Int, viewId: Int): T = widgets.getViewFor(widgetId).requireViewById(viewId)

    fun text(widgetId: Int, viewId: Int): String = view<TextView>(widgetId, viewId).text.toString()

    /** Taps a view of the widget; returns the activity intent it started. */
    fun tap(widgetId: Int, viewId: Int): Intent {
        // performClick fires the view's click intent on the main thread; nextStartedActivity then
        // takes the earliest activity start Robolectric recorded.
        TestDart.onMain { view<View>(widgetId, viewId).performClick() }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both read as not shown.
     */
    fun shown(widgetId: Int, viewId: Int) = view<View>(widgetId, viewId).visibility == View.VISIBLE

    /** The rows a widget's list service gives (for the widget given), inflated as the host's list does. */
    fun rows(service: Class<out RemoteViewsService>, widgetId: Int? = null): List<View> = TestDart.onMain {
        // Without a widget id the intent carries no EXTRA_APPWIDGET_ID at all.
        val intent = Intent().apply { widgetId?.let { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it) } }
        // A new service instance on every call, so the factory reads the data as it stands now.
        val factory = Robolectric.buildService(service).create().get().onGetViewFactory(intent)
        // onDataSetChanged runs before count and getViewAt, in the same order a host calls them,
        // so the factory has loaded its rows.
        factory.onDataSetChanged()
        // The flag constant and addFlags are hidden platform API, reached by reflection. Marking
        // each row as a collection child makes apply inflate it the way the host's list would.
        val collectionChild = RemoteViews::class.java.getField("FLAG_WIDGET_IS_COLLECTION_CHILD").getInt(null)
        (0 until factory.count).map { i ->
            val row = factory.getViewAt(i)
            RemoteViews::class.java.getMethod("addFlags", Int::class.java).invoke(row, collectionChild)
            // Each row is inflated against a throwaway FrameLayout parent; the returned view is
            // the row itself.
            row.apply(app, FrameLayout(app))
        }
    }

    fun rowText(row: View, viewId: Int): String = row.requireViewById<TextView>(viewId).text.toString()

    /** Ticks the row's checkbox (click type 2) in the provider's list; returns the schedule sent to Dart. */
    fun tick(provider: Class<out AppWidgetProvider>, action: String, row: Int): Schedule {
        // The row index travels under the schedule-id extra, alongside the click type.
        click(provider, action, Intent()
            .putExtra(BaseAppWidgetProvider.EXTRA_SCHEDULE_ITEM_CLICK_TYPE, 2)
            .putExtra(BaseAppWidgetProvider.EXTRA_SCHEDULE_ITEM_CLICK_SCHEDULE_ID, row))
        // The provider handles the broadcast away from the test thread, so this polls until Dart
        // has been sent toggleScheduleDone.
        TestDart.waitUntil("toggle sent") { TestDart.sent("toggleScheduleDone").isNotEmpty() }
        // single() fails when there was no toggle or more than one. The schedule arrives as a JSON
        // string and is parsed back with the app's Gson.
        return GsonHolder.gson.fromJson(sentArguments("toggleScheduleDone").single()["schedule"] as String, Schedule::class.java)
    }

    /**
     * The cast assumes every call of that method carried a map of arguments; any other argument
     * type throws here.
     */
    fun sentArguments(method: String): List<Map<*, *>> = TestDart.sent(method).map { it.arguments as Map<*, *> }
}
