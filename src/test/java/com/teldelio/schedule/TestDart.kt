package com.teldelio.schedule

import com.teldelio.schedule.flutter.FlutterModel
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

    fun reset() {
        // Flushing the queue into the old engine empties it.
        FlutterModel.isFlutterInited = true
        FlutterModel.isFlutterInited = false
        FlutterEngineCache.getInstance().clear()
    }
}
