/*
 * Creates one Flutter engine ahead of time, starts its default Dart entrypoint and stores it in
 * the shared engine cache under a fixed id, so that later code can fetch the already running
 * engine.
 */
package com.mirato.schedule.app.flutter

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

object FlutterModel {
    private const val FLUTTER_ENGINE_ID = "schedule_flutter_engine"

    fun preWarmFlutterEngine(context: Context) {
        val flutterEngine = FlutterEngine(context)
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, flutterEngine)
    }

    /**
     * Returns null until preWarmFlutterEngine has put an engine in the cache.
     */
    fun getFlutterEngine(): FlutterEngine? {
        return FlutterEngineCache.getInstance().get(FLUTTER_ENGINE_ID)
    }
}
