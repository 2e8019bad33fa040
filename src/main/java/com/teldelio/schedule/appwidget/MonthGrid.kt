/*
 * Calendar helpers for the month widget. monthGridDays lists the dates of a month grid, addMonths
 * steps from month to month, and setWeekNames writes header labels that line up with the grid's
 * columns. All three share one rule: a weekBegin of 0 means Sunday first, and any other value
 * means Monday first.
 */
package com.teldelio.schedule.appwidget

import android.widget.RemoteViews
import com.mirato.schedule.R
import unnamed.AppHolder
import java.util.Calendar

/**
 * The local midnights of the month of timeMills, padded to whole weeks: Sunday-first when
 * weekBegin is 0, else Monday-first, as setWeekNames labels the columns.
 */
fun monthGridDays(timeMills: Long, weekBegin: Int): List<Long> {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = timeMills
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val month = calendar[Calendar.MONTH]
    val firstWeekDay = if (weekBegin == 0) Calendar.SUNDAY else Calendar.MONDAY
    // Steps back from the 1st to the first day of its week. For example, with Monday first, a
    // month that starts on a Wednesday gets two days of the previous month.
    while (calendar[Calendar.DAY_OF_WEEK] != firstWeekDay) {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    val days = mutableListOf<Long>()
    // The first week always reaches into the month; later weeks are added while it lasts.
    do {
        repeat(7) {
            days.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    } while (calendar[Calendar.MONTH] == month)
    return days
}

/**
 * The 1st of the month monthCount months away from timeMills, at 00:00.
 */
fun addMonths(timeMills: Long, monthCount: Int): Long = Calendar.getInstance().apply {
    timeInMillis = timeMills
    set(Calendar.DAY_OF_MONTH, 1)
    // The day is set to 1 before months are added, so January 31 plus one month gives February 1
    // rather than a clamped or shifted day.
    add(Calendar.MONTH, monthCount)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * Labels week_name_1..week_name_7 in the column order of monthGridDays.
 */
fun RemoteViews.setWeekNames(weekBegin: Int) {
    val names = listOf(
        R.string.sunday_brief, R.string.monday_brief, R.string.tuesday_brief, R.string.wednesday_brief,
        R.string.thursday_brief, R.string.friday_brief, R.string.saturday_brief
    )
    val viewIds = listOf(
        R.id.week_name_1, R.id.week_name_2, R.id.week_name_3, R.id.week_name_4,
        R.id.week_name_5, R.id.week_name_6, R.id.week_name_7
    )
    // With Monday first, column i shows names[(i + 1) % 7], so the seventh column wraps around to
    // Sunday.
    val shift = if (weekBegin == 0) 0 else 1
    viewIds.forEachIndexed { i, id -> setTextViewText(id, AppHolder.getString(names[(i + shift) % 7])) }
}
