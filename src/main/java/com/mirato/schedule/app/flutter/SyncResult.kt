/*
 * Holds a sync type code, an optional server error code, the submitted local ids and an id map.
 */
package com.mirato.schedule.app.flutter

data class SyncResult(
    val type: Int,
    val responseErrorCode: String?,
    val submitedLocalIds: List<Int>?,
    val addedServerIds: Map<Int, Long>?
)
