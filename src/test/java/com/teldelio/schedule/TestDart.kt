package com.teldelio.schedule

import com.teldelio.schedule.flutter.FlutterModel
import androidx.test.platform.app.InstrumentationRegistry
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * The Dart side of the Flutter stand-in, as the tests play it. reset() after each test, so that
 * the next App start makes a fresh engine and queue.
 */
object TestDart {
    val dart: DartExecutor get() = FlutterModel.flutterEngine!!.dartExecutor

    fun call(method: String, arguments: Any? = null) = dart.callFromDart("schedule_flutter_channel", method, arguments)

    fun sent(method: String) = dart.sentCalls().filter { it.method == method }

    /** Runs block on the main thread, which App's crash guard keeps looping (see @LooperMode). */
    fun <T> onMain(block: () -> T): T {
        var value: T? = null
        InstrumentationRegistry.getInstrumentation().runOnMainSync { value = block() }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    fun reset() {
        // Flushing the queue into the old engine empties it.
        FlutterModel.isFlutterInited = true
        FlutterModel.isFlutterInited = false
        FlutterEngineCache.getInstance().clear()
    }
}
