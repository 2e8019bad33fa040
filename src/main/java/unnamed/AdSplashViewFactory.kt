/*
 * Hands Flutter the same kind of view for every create call. The view gets the fixed type string
 * and a callback that ignores both of its arguments and tells the shared splash controller that
 * there is no ad.
 */
package unnamed

import android.content.Context
import com.teldelio.schedule.flutter.platformviews.AdSplashPlatformView
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * The "ad_splash" view. No splash-ad loader is at hand (the ad SDK is a stand-in), so the view
 * stays empty and the splash listener hears at once that there is no ad, which ends the splash.
 */
class AdSplashViewFactory(codec: MessageCodec<Any>) : PlatformViewFactory(codec) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
        AdSplashPlatformView(context, "ad_splash") { _, _ -> SplashAdController.defaultInstance.onNoAD(null) }
}
