/*
 * Flags, through isWork, whether a holiday entry is a working day.
 */
package com.teldelio.schedule.data

data class HolidayItem(
    val isWork: Boolean,
)
