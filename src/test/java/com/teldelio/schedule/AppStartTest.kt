/*
 * Starts MainActivity under Robolectric with different launch intents and checks which channel
 * calls reach the Dart side. Each test goes through start, which builds the activity on the main
 * thread and then drains the main looper. TestDart.call("flutterInited") marks Dart as ready, and
 * any route queued before that is then sent. TestDart.sent filters the recorded calls by method
 * name. tearDown resets the engine and the readiness flag, so calls from one test never count in
 * the next.
 */
package com.teldelio.schedule

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.teldelio.schedule.flutter.FlutterModel
import io.flutter.embedding.android.FlutterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.xmlpull.v1.XmlPullParser
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class AppStartTest {

    @After
    fun tearDown() = TestDart.reset()

    /**
     * Building inside onMain keeps the activity setup on the looping main thread, and the idle
     * afterwards runs the work the setup posted, so route calls are already recorded when the
     * caller asserts.
     */
    private fun start(intent: Intent) =
        TestDart.onMain { Robolectric.buildActivity(MainActivity::class.java, intent).setup().get() }.also {
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun startQueuesTheRouteUntilDartIsReady() {
        val activity = start(Intent().putExtra("open_add_todo_page", true))
        val fragment = activity.supportFragmentManager.findFragmentByTag("flutter_fragment")
        assertTrue(fragment is FlutterFragment)
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(manager!!.getNotificationChannel("101044"))
        // Dart has not reported ready yet, so the route is held back instead of sent.
        assertTrue(TestDart.sent("openAddSchedulePage").isEmpty())

        // The reply shows the app handled flutterInited, and handling it flushes the held route,
        // which goes out exactly once.
        assertTrue(TestDart.call("flutterInited").replied)
        val sent = TestDart.sent("openAddSchedulePage").single()
        assertEquals(true, (sent.arguments as Map<*, *>)["isTodo"])
        // The dark-mode sync asked Dart at start, and waited for the same readiness.
        assertEquals(1, TestDart.sent("getDarkModeSetting").size)
        // Printed for the start command (README): what reached the Dart side.
        TestDart.dart.sentCalls().forEach { println("to Dart: $it") }
        assertTrue(FlutterModel.isFlutterInited)
    }

    @Test
    fun routingTakesTheFirstMatchAndFallsThrough() {
        start(Intent())
        // With Dart marked ready first, every later start in this test sends its route at once
        // instead of queueing it.
        TestDart.call("flutterInited")
        // Both extras are set but only the memo page is sent, so routing stops at its first match.
        start(Intent().putExtra("open_add_memo_page", true).putExtra("select_home_biz_module_memo", true))
        assertEquals(1, TestDart.sent("openAddMemoPage").size)
        assertTrue(TestDart.sent("selectHomeBizModule").isEmpty())

        // A memo folder selector without a widget id falls through to the share below.
        start(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
                .putExtra("open_memo_folder_selector_page", true)
        )
        assertTrue(TestDart.sent("openMemoFolderSelectorPageForAppwidget").isEmpty())
        assertEquals("hello", (TestDart.sent("receiveSysShare").single().arguments as Map<*, *>)["shareText"])

        // Of several shared images, one that can't be read is dropped.
        val image = File.createTempFile("shared", ".png")
        // The file URI points at a readable temp file, while the http URI can't be read as a local
        // image, so only the first path is expected.
        val uris = arrayListOf(Uri.fromFile(image), Uri.parse("http://example.invalid/x.png"))
        start(Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris))
        val paths = (TestDart.sent("receiveSysShare").last().arguments as Map<*, *>)["shareImagePathList"]
        assertEquals(listOf(image.absolutePath), paths)
    }

    @Test
    fun launcherShortcutsSendTheirRoutes() {
        start(Intent())
        TestDart.call("flutterInited")
        // The launcher's view: MainActivity's shortcuts meta-data, parsed from the built resources.
        val app = RuntimeEnvironment.getApplication()
        // GET_META_DATA is needed for metaData to be filled, and the android.app.shortcuts entry
        // holds the resource id of the shortcuts XML.
        val activity = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), PackageManager.GET_META_DATA)
        val parser = app.resources.getXml(activity.metaData.getInt("android.app.shortcuts"))
        val android = "http://schemas.android.com/apk/res/android"
        val intents = mutableListOf<Intent>()
        // Visits every start tag. A shortcut tag must carry a non-blank short label and a loadable
        // icon, and each intent tag is rebuilt from its action, data URI and target class, as the
        // launcher would fire it.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (parser.name == "shortcut") {
                assertTrue(app.getString(parser.getAttributeResourceValue(android, "shortcutShortLabel", 0)).isNotBlank())
                assertNotNull(app.getDrawable(parser.getAttributeResourceValue(android, "icon", 0)))
            } else if (parser.name == "intent") {
                intents += Intent(parser.getAttributeValue(android, "action"), Uri.parse(parser.getAttributeValue(android, "data")))
                    .setClassName(parser.getAttributeValue(android, "targetPackage"), parser.getAttributeValue(android, "targetClass"))
            }
        }
        intents.forEach { start(it) }
        val routes = listOf("selectHomeBizModule", "openAppWidgetListPage", "openAddMemoPage", "openAddSchedulePage", "openAddAccountBookBillPage")
        // Filtering keeps the recorded order, so this checks that each route was sent once, in the
        // order of the shortcuts in the XML, among the other calls each start makes.
        assertEquals(routes, TestDart.dart.sentCalls().map { it.method }.filter { it in routes })
        // The first shortcut selects the home module with the key CHECK_IN.
        assertEquals("CHECK_IN", (TestDart.sent("selectHomeBizModule").single().arguments as Map<*, *>)["bizModuleKey"])
    }
}
