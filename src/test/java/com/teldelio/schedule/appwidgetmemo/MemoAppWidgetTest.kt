package com.teldelio.schedule.appwidgetmemo

import com.teldelio.schedule.TestDart.onMain
import com.teldelio.schedule.TestDart.waitUntil
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.flutter.FlutterModel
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
    private val channel = "schedule_flutter_channel"
    private val dart get() = FlutterModel.flutterEngine!!.dartExecutor
    private val host get() = shadowOf(AppWidgetManager.getInstance(AppHolder.app))
    private val memosJson = """[{"localId":7,"folderUuid":"f1","contentBriefTitle":"Shopping","topOrder":1,"createTime":0,"modifyTime":0}]"""

    private var callsBefore = 0

    @Before
    fun dartStarts() {
        callsBefore = dart.sentCalls().size
        dart.callFromDart(channel, "flutterInited", null)
        dart.answer("getThemeColor", "")
        dart.answer("canEnterMainPage", true)
        dart.answer("queryMemosExceptContent", memosJson)
    }

    private fun setVip(isVip: Boolean) {
        dart.callFromDart(channel, "setCurrAccountIsVip", mapOf("isVip" to isVip))
    }

    private fun widget(vip: Boolean): Int {
        setVip(vip)
        return onMain { host.createWidget(MemoAppWidget2x2::class.java, R.layout.appwidget_memo_list_2x2) }.also { id ->
            // The first draw reads the widget's folder from storage; a read still under way would
            // replace a folder Dart sets next.
            waitUntil("memo widget drawn") { AppWidgetDataCache.memoFolderUuidCache.containsKey("home_memo_folder_uuid_$id") }
        }
    }

    private fun shown(id: Int, viewId: Int): View = host.getViewFor(id).findViewById<View>(viewId)!!

    private fun rows(service: Class<out RemoteViewsService>, id: Int): List<View> {
        var rows = listOf<View>()
        onMain {
            val factory = Robolectric.setupService(service)
                .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
            factory.onDataSetChanged()
            rows = (0 until factory.count).map { factory.getViewAt(it).asCollectionChild().apply(AppHolder.app, FrameLayout(AppHolder.app)) }
        }
        return rows
    }

    private fun text(row: View, viewId: Int) = row.findViewById<TextView>(viewId)!!.text.toString()

    /** The flag the launcher's list adapter puts on each row (RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD). */
    private fun RemoteViews.asCollectionChild() = apply { javaClass.getMethod("addFlags", Int::class.java).invoke(this, 2) }

    /** MainActivity started by the widget's last click passes it on to Dart as method. */
    private fun mainActivityTellsDart(method: String): Any? {
        val started = shadowOf(AppHolder.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val before = dart.sentCalls().size
        onMain { Robolectric.buildActivity(MainActivity::class.java, started).setup() }
        return dart.sentCalls().drop(before).last { it.method == method }.arguments
    }

    @Test
    fun folderAndSortFromDartReachTheQueryAndTheRowsComeFromTheCache() {
        val id = widget(vip = true)
        dart.callFromDart(channel, "setMemoAppWidgetFolder", mapOf("appWidgetId" to id, "folderUuid" to "f1", "folderName" to "Work"))
        dart.callFromDart(channel, "setMemoAppWidgetSortByType", mapOf("appWidgetId" to id, "sortByType" to 1))

        waitUntil("memo widget drawn") {
            dart.sentCalls().drop(callsBefore).any { it.method == "queryMemosExceptContent" && it.arguments == mapOf("count" to 100, "folderUuid" to "f1", "sortByTimeType" to 1, "onlyCurrFolder" to false) }
                && (shown(id, R.id.name) as TextView).text == "Work"
        }
        assertEquals(View.VISIBLE, shown(id, R.id.list).visibility)
        val rows = rows(MemoListRemoteViewsService4x2::class.java, id)
        assertEquals(listOf("Shopping"), rows.map { text(it, R.id.content) })
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.ic_top)!!.visibility)
    }

    @Test
    fun theEyeToggleMasksTheRowsAndShowsThemAgain() {
        val id = widget(vip = true)
        waitUntil("memo widget drawn") { shown(id, R.id.list).visibility == View.VISIBLE }

        onMain { shown(id, R.id.eyes).performClick() }
        waitUntil("memo widget drawn") { rows(MemoListRemoteViewsService2x2::class.java, id).map { text(it, R.id.content) } == listOf("******") }

        onMain { shown(id, R.id.eyes).performClick() }
        waitUntil("memo widget drawn") { rows(MemoListRemoteViewsService2x2::class.java, id).map { text(it, R.id.content) } == listOf("Shopping") }
    }

    @Test
    fun loggedOutShowsTheLoginHintAndNoList() {
        dart.answer("canEnterMainPage", false)
        val id = widget(vip = true)

        waitUntil("memo widget drawn") { (shown(id, R.id.no_data_hint) as TextView).text == AppHolder.app.getString(R.string.login_to_use_feature_hint) }
        assertEquals(View.GONE, shown(id, R.id.list).visibility)
        assertEquals(View.GONE, shown(id, R.id.need_vip).visibility)
    }

    @Test
    fun loggedInWithoutVipShowsThePurchaseOverlayThatOpensThePurchasePage() {
        val id = widget(vip = false)
        waitUntil("memo widget drawn") { shown(id, R.id.need_vip).visibility == View.VISIBLE }
        assertEquals(View.GONE, shown(id, R.id.content).visibility)

        onMain { shown(id, R.id.need_vip).performClick() }
        mainActivityTellsDart("openVipPurchasePage")
    }

    @Test
    fun rowAndAddClicksCarryTheMemoAndFolderToMainActivity() {
        val id = widget(vip = true)
        dart.callFromDart(channel, "setMemoAppWidgetFolder", mapOf("appWidgetId" to id, "folderUuid" to "f1", "folderName" to "Work"))
        waitUntil("memo widget drawn") { (shown(id, R.id.name) as TextView).text == "Work" && shown(id, R.id.list).visibility == View.VISIBLE }

        val rows = rows(MemoListRemoteViewsService2x2::class.java, id)
        onMain {
            // The launcher's adapter puts the factory's rows into the widget's list.
            val list = shown(id, R.id.list) as ListView
            list.adapter = object : BaseAdapter() {
                override fun getCount() = rows.size
                override fun getItem(position: Int) = rows[position]
                override fun getItemId(position: Int) = position.toLong()
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rows[position]
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 400)
            list.performItemClick(list.getChildAt(0), 0, 0)
        }
        assertEquals(mapOf("localId" to 7, "folderUuid" to "f1"), mainActivityTellsDart("openMemoDetailPage"))

        onMain { shown(id, R.id.add_container).performClick() }
        assertEquals(mapOf("folderUuid" to "f1"), mainActivityTellsDart("openAddMemoPage"))
    }
}
