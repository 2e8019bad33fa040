/*
 * Checks the ad platform views that the Flutter engine's registry creates for Dart. Ad state is
 * global in `AdSlots` and starts only after `ensureInitAd`. The banner test covers loading, sizing
 * in pixels, disposal and which SDK type loads. The splash test shows that a splash view with no
 * ad ends the splash page through a message to Dart.
 */
package com.teldelio.schedule.flutter.platformviews

import com.teldelio.schedule.TestDart.onMain
import android.app.Activity
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.managers.setting.GlobalSetting
import com.teldelio.schedule.TestDart
import com.teldelio.schedule.flutter.FlutterModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import unnamed.AdSlots

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class AdViewsTest {

    /** Plays Dart asking for a platform view of this type with these creation arguments. */
    private fun view(type: String, args: Any?) =
        FlutterModel.flutterEngine!!.platformViewsController.registry.getFactory(type).create(onMain { Robolectric.buildActivity(Activity::class.java).setup().get() }, 1, args)

    private val banner = mapOf("ad_sdk_type" to 2, "width_dp" to 320.0, "height_dp" to 50.0)

    @After
    fun tearDown() = TestDart.reset()

    @Test
    fun bannerLoadsOnlyAfterTheAdSdkStarted() {
        AdSlots.enabled = false
        // While ads are disabled, the banner container is left empty.
        assertEquals(0, (view("ad_banner_me", banner).view as FrameLayout).childCount)

        TestDart.call("ensureInitAd")
        ShadowLooper.idleMainLooper()
        assertTrue(AdSlots.enabled)
        // The "official" market channel is none of the known stores.
        assertEquals(999, GlobalSetting.getChannel())

        val platformView = view("ad_banner_me", banner)
        val container = platformView.view as FrameLayout
        val ad = container.getChildAt(0) as UnifiedBannerView
        val density = container.resources.displayMetrics.density
        // Sizes convert from dp by rounding: 320 dp at density 2.75 is 880 + 0.5 = 880.5,
        // truncated to 880 px.
        assertEquals((320 * density + 0.5f).toInt(), ad.layoutParams.width)
        assertEquals((50 * density + 0.5f).toInt(), ad.layoutParams.height)
        platformView.dispose()
        // Disposing the view removes the ad from its container.
        assertEquals(0, container.childCount)
        // Only SDK type 2 (GDT) loads.
        assertEquals(0, (view("ad_banner_me", banner + ("ad_sdk_type" to 3)).view as FrameLayout).childCount)
    }

    @Test
    fun splashWithoutAnAdEndsTheSplashPage() {
        TestDart.call("flutterInited")
        view("ad_splash", null)
        // Dart is told to end the splash without opening the VIP purchase page.
        assertEquals(mapOf("openVipPurchasePage" to false), TestDart.sent("finishSplashAd").single().arguments)
    }
}
