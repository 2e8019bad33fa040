/*
 * Supplies the shared BaseTodayClassSchedule4x4 base with the tomorrow view's settings: its texts,
 * icon, layout, cache key and click-update action, with
 * TomorrowClassScheduleListRemoteViewsService4x4 filling the list. It mirrors the today widget
 * except for these values and the date, which is shifted one day ahead of the current clock.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4

import com.teldelio.schedule.R
import unnamed.AppHolder
import unnamed.DateUtils

class TomorrowClassSchedule4x4 :
    BaseTodayClassSchedule4x4<TomorrowClassScheduleListRemoteViewsService4x4>() {
    override fun getTitle(): String {
        return AppHolder.app.getString(R.string.text_tomorrow)
    }

    override fun getDateText(): String {
        // Tomorrow is now plus exactly 86,400,000 ms (1000*60*60*24, which fits in Int before it
        // is added to the Long). For example, 10:00 on 5 March becomes 10:00 on 6 March, and both
        // the format call and the weekday call use that shifted value.
        val tomorrow = System.currentTimeMillis() + 1000 * 60 * 60 * 24
        return "${DateUtils.format(
            tomorrow,
            "M${AppHolder.app.getString(R.string.text_format_month)}d${AppHolder.app.getString(R.string.text_format_day)}"
        )} ${DateUtils.weekday(tomorrow)}"
    }

    override fun getEmptyMessage(): String {
        return AppHolder.app.getString(R.string.text_tomorrow_no_course)
    }

    override fun getIconResId(): Int? {
        return R.drawable.icon_tomorrow_class_schedule_white
    }

    override fun getLayoutResId(): Int {
        return R.layout.general_recyclerview_appwidget
    }

    override fun isUpdateByClick(): Boolean {
        return true
    }

    override fun getCacheKey(): String {
        return "tomorrow_class_schedule_4x4_cache"
    }

    override fun getServiceClass(): Class<TomorrowClassScheduleListRemoteViewsService4x4> {
        return TomorrowClassScheduleListRemoteViewsService4x4::class.java
    }

    override fun getUpdateAction(): String {
        return "tomorrow_class_schedule_app_widget_4x4_action_update_by_click"
    }
}
