/*
 * Owns one cached Flutter engine, its method channel and the native ad platform views, and
 * forwards calls from Kotlin to Dart. initFlutterEngine builds and caches the engine once and
 * attaches the channel. Calls made through invokeMethod before isFlutterInited becomes true are
 * queued. When the flag turns true, they are sent in order. invokeMethodSuspend wraps the callback
 * reply as a suspending result.
 */
package com.teldelio.schedule.flutter

import androidx.annotation.Keep
import com.teldelio.schedule.app.App
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewsController
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.AdBannerViewFactory
import unnamed.AdProvider
import unnamed.AdSplashViewFactory
import unnamed.AppHolder
import unnamed.Logger2

@Keep
object FlutterModel {
    var isFlutterInited: Boolean = false
        set(value) {
            // Only a change from false to true flushes the queue. Setting true again does nothing,
            // and going back to false sends nothing.
            if (value != field) {
                field = value
                if (value) {
                    // Queued calls go out in the order they were added, each with its own
                    // callback.
                    invokeMethodQueue.forEach {
                        methodChannel?.invokeMethod(it.method, it.arguments, it.callback)
                    }
                    invokeMethodQueue.clear()
                }
            }
        }
    const val ENGINE_ID = "schedule_flutter_engine"
    /**
     * Read from FlutterEngineCache on every access, so it is null until initFlutterEngine has put
     * the engine.
     */
    val flutterEngine: FlutterEngine?
        get() = FlutterEngineCache.getInstance().get(FlutterModel.ENGINE_ID)

    private var methodChannel: MethodChannel? = null
    private fun setMethodChannel(flutterEngine: FlutterEngine) {
        val e = MethodChannel(flutterEngine.dartExecutor, "schedule_flutter_channel")
        e.setMethodCallHandler(MethodCallHandler())
        methodChannel = e
    }

    /**
     * Only invokeMethod adds here, and only the isFlutterInited setter drains it.
     */
    private val invokeMethodQueue = mutableListOf<InvokeMethodParams>()

    fun initFlutterEngine() {
        // Once an engine is cached under ENGINE_ID, a repeat call builds nothing and registers
        // nothing again.
        if (flutterEngine != null) {
            return
        }
        val context: App = AppHolder.app
        val platformViewsController = PlatformViewsController()
        val flutterEngine = FlutterEngine(
            context,
            null, platformViewsController,
            true,
            false
        )
        // The initial route must be set before executeDartEntrypoint starts the Dart code.
        flutterEngine.navigationChannel.setInitialRoute("")
        val dartEntrypoint = DartEntrypoint.createDefault()
        flutterEngine.dartExecutor.executeDartEntrypoint(dartEntrypoint, null)
        // Cached before the channel and views are set up, so flutterEngine already returns this
        // instance.
        FlutterEngineCache.getInstance().put(FlutterModel.ENGINE_ID, flutterEngine)
        setMethodChannel(flutterEngine)
        val platformViewsControllerRegistry = flutterEngine.platformViewsController.registry
        // Each view-type string must match the viewType the Dart side requests. Each banner
        // factory gets the same string as its own name.
        platformViewsControllerRegistry.registerViewFactory(
            "ad_splash", AdSplashViewFactory(
                AdProvider
            )
        )
        platformViewsControllerRegistry.registerViewFactory(
            "ad_banner_schedule_edit",
            AdBannerViewFactory("ad_banner_schedule_edit", AdProvider)
        )
        platformViewsControllerRegistry.registerViewFactory(
            "ad_banner_schedule_detail",
            AdBannerViewFactory("ad_banner_schedule_detail", AdProvider)
        )
        platformViewsControllerRegistry.registerViewFactory(
            "ad_banner_me",
            AdBannerViewFactory("ad_banner_me", AdProvider)
        )
        platformViewsControllerRegistry.registerViewFactory(
            "ad_banner_setting",
            AdBannerViewFactory("ad_banner_setting", AdProvider)
        )
        platformViewsControllerRegistry.registerViewFactory(
            "ad_banner_about_us",
            AdBannerViewFactory("ad_banner_about_us", AdProvider)
        )
        platformViewsControllerRegistry.registerViewFactory(
            "ad_banner_appwidget_list",
            AdBannerViewFactory("ad_banner_appwidget_list", AdProvider)
        )
    }

    /**
     * Not thread-guarded: it reads the flag and appends to a plain list.
     */
    fun invokeMethod(method: String, arguments: Any? = null, callback: MethodChannel.Result? = null) {
        if (isFlutterInited) {
            methodChannel?.invokeMethod(method, arguments, callback)
        } else {
            invokeMethodQueue.add(InvokeMethodParams(method, arguments, callback))
        }
    }

    /**
     * Suspends until Dart replies. If Flutter is not yet marked as initialised, this includes the
     * wait in the queue.
     */
    suspend fun <T> invokeMethodSuspend(method: String, arguments: Any? = null): T {
        return suspendCancellableCoroutine { cont ->
            invokeMethod(method, arguments, object : SimpleMethodChannelResult() {
                override fun success(result: Any?) {
                    // Because of erasure, the cast is unchecked. A wrong type fails where the
                    // caller uses the value, not here.
                    cont.resume(
                        result as T
                    )
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    Logger2.log(
                        "flutter",
                        "invokeMethod error\n errorCode:$errorCode\nerrorMessage:$errorMessage\nerrorDetails:$errorDetails"
                    )
                    // Dart-side errors are logged and then surface as an exception in the
                    // suspended caller.
                    cont.resumeWithException(Exception(""))
                }

                override fun notImplemented() {
                    Logger2.log("flutter", "invokeMethod, notImplemented")
                    // A method that Dart does not handle surfaces as NotImplementedError.
                    cont.resumeWithException(NotImplementedError("An operation is not implemented."))
                }
            })
        }
    }
}
