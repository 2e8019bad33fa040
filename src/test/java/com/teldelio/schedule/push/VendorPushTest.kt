/*
 * Checks the vendor push integrations by faking the device maker with ShadowBuild and watching the
 * messages sent to Dart. After consent and init, each listed maker's push id reaches Dart through
 * `setPushRid`. Notification clicks, sent as broadcasts to the app's own package, both start the
 * app and send their content to Dart. Any other maker, or a blank token, sends nothing. Each test
 * starts with Flutter ready and consent given, and `settle` waits out the asynchronous
 * registration before asserting.
 */
package com.teldelio.schedule.push

import com.teldelio.schedule.TestDart.onMain
import com.teldelio.schedule.TestDart.settle
import android.content.Intent
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.push.honor.HonorPushMessageService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class VendorPushTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every push id sent to Dart, in order, so a test can count the new ones.
     */
    private fun rids() = TestDart.sent("setPushRid").map { it.arguments as String }

    private fun clicks() = TestDart.sent("onNotificationMessageClicked").map { (it.arguments as Map<*, *>)["message"] }

    private fun pushBroadcast(action: String, vararg extras: Pair<String, Any>) {
        // Setting the package sends the broadcast to this app's own receivers.
        val intent = Intent(action).setPackage(app.packageName)
        // Boolean extras stay Boolean and every other value is put as a String.
        extras.forEach { (key, value) -> if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value as String) }
        app.sendBroadcast(intent)
        settle(100)
    }

    @Before
    fun setUp() {
        TestDart.call("flutterInited")
        TestDart.call("doPrivacyPolicyAgree")
    }

    @After
    fun tearDown() = TestDart.reset()

    @Test
    fun eachMakersPushIdReachesSetPushRid() {
        // For each maker, one init sends exactly one more id, and that id is not blank.
        for (maker in listOf("Xiaomi", "HUAWEI", "HONOR", "OPPO", "vivo")) {
            ShadowBuild.setManufacturer(maker)
            val before = rids().size
            TestDart.call("initAfterPrivacyPolicyAgree")
            settle(1300)
            assertEquals(maker, before + 1, rids().size)
            assertTrue(maker, rids().last().isNotBlank())
        }
    }

    @Test
    fun notificationClicksOpenTheAppAndReachDart() {
        ShadowBuild.setManufacturer("vivo")
        // A click broadcast on this maker's action sends its content to Dart and starts an
        // activity in the app's package.
        pushBroadcast("com.vivo.pushclient.action.RECEIVE", "skip_content" to "schedule/1")
        assertEquals(listOf("schedule/1"), clicks())
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.`package`)

        ShadowBuild.setManufacturer("Xiaomi")
        pushBroadcast("com.xiaomi.mipush.RECEIVE_MESSAGE", "content" to "memo/2", "clicked" to true)
        assertEquals(listOf("schedule/1", "memo/2"), clicks())
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.`package`)
    }

    @Test
    fun otherMakersAndBlankTokensAreIgnored() {
        // On an unlisted maker, neither click broadcasts, a new token nor init sends anything to
        // Dart.
        ShadowBuild.setManufacturer("samsung")
        pushBroadcast("com.vivo.pushclient.action.RECEIVE", "skip_content" to "schedule/1")
        pushBroadcast("com.xiaomi.mipush.RECEIVE_MESSAGE", "content" to "memo/2", "clicked" to true)
        onMain { Robolectric.buildService(HonorPushMessageService::class.java).get().onNewToken("token") }
        TestDart.call("initAfterPrivacyPolicyAgree")
        settle(1300)

        ShadowBuild.setManufacturer("HONOR")
        // Even on a maker that is handled, a token made only of spaces is dropped.
        onMain { Robolectric.buildService(HonorPushMessageService::class.java).get().onNewToken("  ") }
        settle(100)
        assertTrue(rids().isEmpty())
        assertTrue(clicks().isEmpty())
    }
}
