/*
 * Extends the 2x2 schedule-list rows with a wider layout that adds a relative-day label and a time
 * line for each schedule. getViewAt replaces the parent's row building entirely but keeps the same
 * click extras, masking and checking logic. It calls getScheduleTimeDescForScheduleListItem for
 * the time text. That helper builds a localized date and weekday, then appends either a single-day
 * time range or, for schedules spanning several days, the part of the day covered and which day of
 * the run it is.
 */
package com.teldelio.schedule.appwidget.baseschedulelist4x2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.mirato.schedule.R
import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import unnamed.AppHolder
import unnamed.CoroutineLauncher
import unnamed.CrashReporter
import unnamed.DateUtils
import unnamed.DispatcherProvider
import java.util.Calendar

abstract class BaseScheduleListRemoteViewsFactory4x2(private val context: Context) :
    BaseScheduleListRemoteViewsFactory2x2(context) {

    /**
     * Returns an empty string when beginTime or endTime is null, though the text itself is
     * formatted from realBeginTime and realEndTime. For a one-day schedule from 09:00 to 10:30 in
     * the current year, it gives the month-day date and weekday, then "09:00 ~ 10:30".
     */
    private fun getScheduleTimeDescForScheduleListItem(s: Schedule): String {
        val beginTime = s.realBeginTime
        val endTime = s.realEndTime
        val begin = s.beginTime
        val end = s.endTime
        val desc: String
        if (begin != null && end != null) {
            val currentTime = System.currentTimeMillis()
            val todayCalender =
                Calendar.getInstance().apply { timeInMillis = currentTime }
            val dayCalender =
                Calendar.getInstance().apply { timeInMillis = beginTime }
            // The year is only shown when the schedule is not in the current year
            val date = if (todayCalender[Calendar.YEAR] == dayCalender[Calendar.YEAR])
                "M${AppHolder.app.getString(R.string.month)}d${AppHolder.app.getString(R.string.day)}"
            else
                "yyyy${AppHolder.getString(R.string.year)}M${AppHolder.getString(R.string.month)}d${AppHolder.getString(
                    R.string.day
                )}"
            // Date and weekday both come from realBeginTime, joined by a single space.
            desc =
                DateUtils.formatDate(beginTime, date).plus(" ").plus(DateUtils.weekdayName(beginTime))
        } else {
            return ""
        }
        val dayOfSerial = s.serialDayCount
        val intervalOfSerial = s.dayIntervalOfSerial
        // Handled as a single-day schedule when the run has at most one day or no interval is
        // known.
        if (dayOfSerial <= 1 || intervalOfSerial == null) {
            // When isNextDayMidnight holds for the pair, the text says all day instead of showing
            // a range.
            if (DateUtils.isNextDayMidnight(beginTime, endTime)) {
                return "$desc ${AppHolder.app.getString(R.string.all_day)}"
            }
            // A midnight end prints as 24:00, so 22:00 to midnight reads "22:00 ~ 24:00" rather
            // than ending at 00:00.
            val e = DateUtils.formatDate(endTime, "HH:mm").let { if (it == "00:00") "24:00" else it }
            return "$desc ${DateUtils.formatDate(beginTime, "HH:mm")} ~ $e"
        }
        // dayIntervalOfSerial is taken as zero-based, so index is the one-based day within the
        // run: interval 0 gives day 1.
        val index = intervalOfSerial + 1
        // The first day shows its start time with the begin suffix, the last day its end time with
        // the end suffix, and any day between is all day. An all-day first or last day shows all
        // day instead of the time.
        val serialDesc = if (index == 1) {
            val begin1 =
                if (DateUtils.isNextDayMidnight(beginTime, endTime)) {
                    " ${AppHolder.app.getString(R.string.all_day)}"
                } else DateUtils.formatDate(beginTime, "HH:mm").plus(AppHolder.app.getString(R.string.begin))
                    .let { " $it" }
            "$desc$begin1"
        } else if (index == dayOfSerial) {
            val e =
                if (DateUtils.isNextDayMidnight(beginTime, endTime)) {
                    " ${AppHolder.app.getString(R.string.all_day)}"
                } else DateUtils.formatDate(endTime, "HH:mm").plus(AppHolder.app.getString(R.string.end))
                    .let { " $it" }
            "$desc$e"
        } else {
            "$desc ".plus(AppHolder.app.getString(R.string.all_day))
        }
        // Appends the day counter. For a three-day run with interval 1, the index is 2, the
        // middle-day branch applies, and the format string receives 2 and 3.
        return "$serialDesc " + String.format(
            AppHolder.app.getString(R.string.current_day_and_all_days),
            index,
            dayOfSerial
        )
    }

    /**
     * Repeats the parent's getViewAt with a different layout, plus the day label and time line.
     * Changes to the parent's row logic do not reach this override and must be repeated here.
     */
    override fun getViewAt(position: Int): RemoteViews {
        val content = RemoteViews(context.packageName, R.layout.appwidget_schedule_list_4x2_item)
        try {
            val s = scheduleList[position]
            val dayFlag = DateUtils.formatRelativeDay(s.realBeginTime)
            // An empty relative-day text hides the label instead of leaving a blank gap.
            if (dayFlag.isEmpty()) {
                content.setViewVisibility(R.id.time_flag, View.GONE)
            } else {
                content.setViewVisibility(R.id.time_flag, View.VISIBLE)
                content.setTextViewText(R.id.time_flag, dayFlag)
            }
            content.setTextViewText(R.id.time, getScheduleTimeDescForScheduleListItem(s))
            content.setTextViewText(
                R.id.content,
                if (getCloseEyes()) "******" else s.contentText
            )
            // Same extras as the parent: type 1 for the row and type 2 for the checkbox, both
            // keyed by position.
            content.setOnClickFillInIntent(
                R.id.item_container, Intent().apply {
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_schedule_id",
                        position
                    )
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_type",
                        1
                    )
                }
            )
            // Emptied before a possible add so a recycled row cannot end up with two checking
            // children.
            content.removeAllViews(R.id.isCheckingContainer)
            if (isChecking(position)) {
                content.setViewVisibility(R.id.checkbox, View.GONE)
                content.setViewVisibility(R.id.isCheckingContainer, View.VISIBLE)
                content.addView(
                    R.id.isCheckingContainer,
                    RemoteViews(
                        context.packageName,
                        R.layout.layout_common_app_widget_checking
                    )
                )
            } else {
                content.setViewVisibility(R.id.checkbox, View.VISIBLE)
                content.setViewVisibility(R.id.isCheckingContainer, View.GONE)
                content.setImageViewResource(
                    R.id.checkbox,
                    if (s.isRealDone) R.drawable.checkbox_on else R.drawable.checkbox_off
                )
            }
            content.setOnClickFillInIntent(
                R.id.checkbox, Intent().apply {
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_schedule_id",
                        position
                    )
                    putExtra(
                        "schedules_app_widget_extra_schedule_item_click_type",
                        2
                    )
                }
            )
        } catch (ex: Throwable) {
            // Report rendering failures asynchronously; the partially filled view is still returned
            CoroutineLauncher.launch(DispatcherProvider.scope()) {
                CrashReporter.reportWechatError(
                    ex,
                    "[小组件异常]",
                    FlutterMethodChannelModel,
                    "n_app_widget"
                )
            }
        }
        return content
    }
}
