/*
 * Overrides only where the shared grid factory gets its chosen day: the clock is read at every
 * data pass, so the grid rolls over with the date and needs no stored day.
 */
package com.teldelio.schedule.appwidget.calendarwidget2x2

import android.content.Context
import com.mirato.schedule.R
import com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2.CalendarRemoteViewsFactory

/**
 * The 2x2 calendar's cells: the same grid as the day-schedules widget's, for the current month
 * with today chosen.
 */
class CalendarRemoteViewsFactory2x2(context: Context) :
    CalendarRemoteViewsFactory(context, R.layout.appwidget_calendar_2x2_item) {

    override fun getDayTimeMills(): Long = System.currentTimeMillis()
}
