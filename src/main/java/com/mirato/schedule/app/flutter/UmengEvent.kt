/*
 * Pairs an event id with optional string key-value attributes.
 */
package com.mirato.schedule.app.flutter

data class UmengEvent(
    val eventId: String,
    val kv: Map<String, String>?
)
