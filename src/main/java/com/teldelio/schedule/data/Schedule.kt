/*
 * A record filled by Gson with value equality from the data class and no logic beyond two
 * read-only aliases.
 */
package com.teldelio.schedule.data

/**
 * A schedule or todo as Dart sends it (JSON, read by Gson) and takes it back (toggleScheduleDone).
 * theme is its text, beginTime/finishTime its stored times. The real* fields describe the one
 * occurrence this entry stands for: a repeating schedule comes once per occurrence, and a
 * multi-day one once per day, dayIntervalOfSerial (0-based) of serialDayCount days, with the
 * same localId.
 */
data class Schedule(
    val localId: Long? = null,
    val theme: String? = null,
    val beginTime: Long? = null,
    val finishTime: Long? = null,
    val isComplete: Boolean = false,
    val deleted: Boolean = false,
    // Hex without '#'; null uses the widget's own palette.
    val color: String? = null,
    val realBeginTime: Long = 0L,
    val realEndTime: Long = 0L,
    val isRealDone: Boolean = false,
    val serialDayCount: Int = 1,
    val dayIntervalOfSerial: Int? = null,
    val isSerialScheduleAllDone: Boolean = false,
) {
    /**
     * Another name for theme; it always holds the same value.
     */
    val contentText: String?
        get() = theme

    /**
     * An alias of finishTime, not realEndTime: for a repeating or multi-day entry it gives the
     * stored time, not this occurrence's.
     */
    val endTime: Long?
        get() = finishTime
}
