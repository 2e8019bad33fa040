/*
 * Drives the Dart end of the method channel for the tests. call sends a method in as if it came
 * from Dart, and sent reads back what the app sent out. onMain, settle and waitUntil advance the
 * main looper and real time, so the app's posted work and coroutine work can run.
 */
package com.teldelio.schedule

import com.teldelio.schedule.flutter.FlutterModel
import androidx.test.platform.app.InstrumentationRegistry
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The Dart side of the Flutter stand-in, as the tests play it. reset() after each test, so that
 * the next App start makes a fresh engine and queue.
 */
object TestDart {
    /**
     * Valid only after an activity start has created FlutterModel's engine; before that the !!
     * throws.
     */
    val dart: DartExecutor get() = FlutterModel.flutterEngine!!.dartExecutor

    fun call(method: String, arguments: Any? = null) = dart.callFromDart("schedule_flutter_channel", method, arguments)

    fun sent(method: String) = dart.sentCalls().filter { it.method == method }

    /**
     * Runs block on the main thread, which App's crash guard keeps looping (see @LooperMode); what
     * it throws is thrown here.
     */
    fun <T> onMain(block: () -> T): T {
        var result: Result<T>? = null
        InstrumentationRegistry.getInstrumentation().runOnMainSync { result = runCatching(block) }
        return result!!.getOrThrow()
    }

    /** Runs the main looper, its clock moving on, while the app's other threads work. */
    fun settle(millis: Long) {
        // Advances looper time 50 ms per step, so 500 ms gives 10 steps and anything under 50 ms
        // gives none; the 10 ms sleeps let background threads make progress.
        repeat((millis / 50).toInt()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the condition holds (the app works in coroutines). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // A 15-second wall-clock limit; a condition that throws counts as not yet true.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(10)
        }
        fail("timed out: $what")
    }

    fun reset() {
        // Flushing the queue into the old engine empties it.
        FlutterModel.isFlutterInited = true
        // Set back to false so the next test starts with Dart not ready.
        FlutterModel.isFlutterInited = false
        FlutterEngineCache.getInstance().clear()
    }
}
