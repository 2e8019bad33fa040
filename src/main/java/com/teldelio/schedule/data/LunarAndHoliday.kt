/*
 * Bundles lunar and holiday entries, each map looked up by a Long key.
 */
package com.teldelio.schedule.data

data class LunarAndHoliday(
    val lunars: Map<Long, LunarItem>,
    val holidays: Map<Long, HolidayItem>,
)
