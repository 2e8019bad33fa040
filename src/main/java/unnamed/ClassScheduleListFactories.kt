/*
 * The three factories differ only in the int they pass to the base class (0, 1 or 2) and in the
 * size inside the cache key. dayClassesKey builds that key: day 0 with size "4x2" gives
 * today_class_schedule_4x2_cache, and any day other than 0 gives the tomorrow key.
 */
package unnamed

import android.widget.RemoteViewsService

// The class lists of the today (day 0) and tomorrow (day 1) class-schedule widgets: each reads
// the day's classes its provider cached, in the row layout of its size.

class ClassSchedule2x2ListRemoteViewsFactory(service: RemoteViewsService, private val day: Int) :
    DayClassesRemoteViewsFactory(service, 0) {
    override fun getToday() = dayClassesKey(day, "2x2")
}

class ClassSchedule4x2ListRemoteViewsFactory(service: RemoteViewsService, private val day: Int) :
    DayClassesRemoteViewsFactory(service, 1) {
    override fun getToday() = dayClassesKey(day, "4x2")
}

class ClassScheduleRemoteViewsFactory4x4(service: RemoteViewsService, private val day: Int) :
    DayClassesRemoteViewsFactory(service, 2) {
    override fun getToday() = dayClassesKey(day, "4x4")
}

private fun dayClassesKey(day: Int, size: String) = (if (day == 0) "today" else "tomorrow") + "_class_schedule_${size}_cache"
