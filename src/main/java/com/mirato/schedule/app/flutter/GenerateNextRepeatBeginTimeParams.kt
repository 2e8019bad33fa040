/*
 * Bundles a schedule's begin time, the current time and a repeat code.
 */
package com.mirato.schedule.app.flutter

data class GenerateNextRepeatBeginTimeParams(
    val scheduleBeginTime: Long,
    val nowTime: Long,
    val repeat: Int
)
