/*
 * Bundles the paging start and count, the future and deleted flags, and an optional content
 * filter.
 */
package com.mirato.schedule.app.flutter

data class SelectSchedulesFromTblParams(
    val begin: Int,
    val count: Int,
    val future: Boolean,
    val includeDeleted: Boolean,
    val filterContent: String?
)
