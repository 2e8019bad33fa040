package com.teldelio.schedule.flutter

import io.flutter.plugin.common.MethodChannel

/** A call to Dart waiting in FlutterModel's queue until Dart says it is ready. */
data class InvokeMethodParams(val method: String, val arguments: Any?, val callback: MethodChannel.Result?)
