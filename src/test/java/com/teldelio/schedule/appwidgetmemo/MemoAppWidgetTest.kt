/*
 * Checks the 2x2 memo widget. setUp answers the channel calls the widget makes, and widget() sets
 * VIP through Dart's own call, then waits until the first draw has cached the widget's folder.
 * Tests then send Dart's folder, sort or eye changes and read the host's views or the list
 * service's rows. A click that opens the app is followed into the started MainActivity, and the
 * call that MainActivity sends to Dart is checked.
 */
package com.teldelio.schedule.appwidgetmemo

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.TestDart.onMain
import com.teldelio.schedule.TestDart.waitUntil
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.WidgetTestSupport.place
import com.teldelio.schedule.appwidget.WidgetTestSupport.rowText
import com.teldelio.schedule.appwidget.WidgetTestSupport.rows
import com.teldelio.schedule.appwidget.WidgetTestSupport.shown
import com.teldelio.schedule.appwidget.WidgetTestSupport.text
import com.teldelio.schedule.appwidget.WidgetTestSupport.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import unnamed.AppHolder

/** Plays Dart through the channel and the launcher through Robolectric's widget host. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class MemoAppWidgetTest {
    /**
     * One memo with localId 7 in folder f1 and topOrder 1. Tests expect its title as the row text
     * and the pinned icon visible.
     */
    private val memosJson = """[{"localId":7,"folderUuid":"f1","contentBriefTitle":"Shopping","topOrder":1,"createTime":0,"modifyTime":0}]"""

    @Before
    fun dartStarts() {
        // flutterInited goes first; the answers after it are what the widget's channel calls
        // receive, the memo query included.
        TestDart.call("flutterInited")
        TestDart.dart.answer("getThemeColor", "")
        TestDart.dart.answer("canEnterMainPage", true)
        TestDart.dart.answer("queryMemosExceptContent", memosJson)
    }

    @After
    fun tearDown() = TestDart.reset()

    private fun widget(vip: Boolean): Int {
        // VIP is set through Dart's setCurrAccountIsVip call, before the widget is placed.
        TestDart.call("setCurrAccountIsVip", mapOf("isVip" to vip))
        return place(MemoAppWidget2x2::class.java, R.layout.appwidget_memo_list_2x2).also { id ->
            // The first draw reads the widget's folder from storage; a read still under way would
            // replace a folder Dart sets next.
            waitUntil("memo widget drawn") { AppWidgetDataCache.memoFolderUuidCache.containsKey("home_memo_folder_uuid_$id") }
        }
    }

    /** MainActivity started by the widget's last click passes it on to Dart as method. */
    private fun mainActivityTellsDart(method: String): Any? {
        // The last click must have started MainActivity. Setting that activity up with the same
        // intent runs its launch path.
        val started = shadowOf(AppHolder.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Only calls sent after the launch count. last picks the newest one matching the method
        // and throws if there is none.
        val before = TestDart.dart.sentCalls().size
        onMain { Robolectric.buildActivity(MainActivity::class.java, started).setup() }
        return TestDart.dart.sentCalls().drop(before).last { it.method == method }.arguments
    }

    @Test
    fun folderAndSortFromDartReachTheQueryAndTheRowsComeFromTheCache() {
        val id = widget(vip = true)
        // Both the folder and the sort order are keyed by this widget's id.
        TestDart.call("setMemoAppWidgetFolder", mapOf("appWidgetId" to id, "folderUuid" to "f1", "folderName" to "Work"))
        TestDart.call("setMemoAppWidgetSortByType", mapOf("appWidgetId" to id, "sortByType" to 1))

        waitUntil("memo widget drawn") {
            // The query must carry count 100, folder f1, sortByTimeType taken from sortByType 1,
            // and onlyCurrFolder false. The title must show the folder name.
            TestDart.dart.sentCalls().any { it.method == "queryMemosExceptContent" && it.arguments == mapOf("count" to 100, "folderUuid" to "f1", "sortByTimeType" to 1, "onlyCurrFolder" to false) }
                && text(id, R.id.name) == "Work"
        }
        assertEquals(View.VISIBLE, view<View>(id, R.id.list).visibility)
        // The rows come from the memo answer held in the cache, read with this widget's id.
        val rows = rows(MemoListRemoteViewsService4x2::class.java, id)
        assertEquals(listOf("Shopping"), rows.map { rowText(it, R.id.content) })
        // The pinned icon shows for the memo with topOrder 1.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.ic_top)!!.visibility)
    }

    @Test
    fun theEyeToggleMasksTheRowsAndShowsThemAgain() {
        val id = widget(vip = true)
        waitUntil("memo widget drawn") { shown(id, R.id.list) }

        // The eye is clicked through the host's view on the main thread. The redraw is polled
        // because it does not finish on the test thread.
        onMain { view<View>(id, R.id.eyes).performClick() }
        // Masked, the row's title reads as six asterisks; a second click brings the title back.
        waitUntil("memo widget drawn") { rows(MemoListRemoteViewsService2x2::class.java, id).map { rowText(it, R.id.content) } == listOf("******") }

        onMain { view<View>(id, R.id.eyes).performClick() }
        waitUntil("memo widget drawn") { rows(MemoListRemoteViewsService2x2::class.java, id).map { rowText(it, R.id.content) } == listOf("Shopping") }
    }

    @Test
    fun loggedOutShowsTheLoginHintAndNoList() {
        // The answer is replaced before the widget is placed, so its first draw already sees the
        // account logged out.
        TestDart.dart.answer("canEnterMainPage", false)
        val id = widget(vip = true)

        waitUntil("memo widget drawn") { text(id, R.id.no_data_hint) == AppHolder.app.getString(R.string.login_to_use_feature_hint) }
        // Logged out, neither the list nor the purchase overlay shows.
        assertEquals(View.GONE, view<View>(id, R.id.list).visibility)
        assertEquals(View.GONE, view<View>(id, R.id.need_vip).visibility)
    }

    @Test
    fun loggedInWithoutVipShowsThePurchaseOverlayThatOpensThePurchasePage() {
        val id = widget(vip = false)
        waitUntil("memo widget drawn") { shown(id, R.id.need_vip) }
        // Without VIP the overlay shows and the content is gone.
        assertEquals(View.GONE, view<View>(id, R.id.content).visibility)

        onMain { view<View>(id, R.id.need_vip).performClick() }
        mainActivityTellsDart("openVipPurchasePage")
    }

    @Test
    fun rowAndAddClicksCarryTheMemoAndFolderToMainActivity() {
        val id = widget(vip = true)
        TestDart.call("setMemoAppWidgetFolder", mapOf("appWidgetId" to id, "folderUuid" to "f1", "folderName" to "Work"))
        waitUntil("memo widget drawn") { text(id, R.id.name) == "Work" && shown(id, R.id.list) }

        // The rows are inflated before the onMain block below.
        val rows = rows(MemoListRemoteViewsService2x2::class.java, id)
        onMain {
            // The launcher's adapter puts the factory's rows into the widget's list.
            val list = view<ListView>(id, R.id.list)
            // The ListView needs an adapter and a layout pass before it has a child to click. This
            // adapter hands back the rows inflated above.
            list.adapter = object : BaseAdapter() {
                override fun getCount() = rows.size
                override fun getItem(position: Int) = rows[position]
                override fun getItemId(position: Int) = position.toLong()
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rows[position]
            }
            // Exact 400x400 specs leave the list room to lay out its one row.
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 400)
            // performItemClick goes through the list's item click listener. That listener merges
            // the row's fill-in intent with the widget's PendingIntent template.
            list.performItemClick(list.getChildAt(0), 0, 0)
        }
        // MainActivity must pass the memo's localId and folder on to openMemoDetailPage.
        assertEquals(mapOf("localId" to 7, "folderUuid" to "f1"), mainActivityTellsDart("openMemoDetailPage"))

        // The add button carries only the widget's folder.
        onMain { view<View>(id, R.id.add_container).performClick() }
        assertEquals(mapOf("folderUuid" to "f1"), mainActivityTellsDart("openAddMemoPage"))
    }
}
