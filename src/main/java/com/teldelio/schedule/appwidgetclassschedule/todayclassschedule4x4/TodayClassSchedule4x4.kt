/*
 * Supplies the shared BaseTodayClassSchedule4x4 widget base with the settings for the today view:
 * localized texts and resources, its own cache key and click-update action, and
 * TodayClassScheduleListRemoteViewsService4x4 as the list service. Every value is computed when
 * the base asks for it, so the date line always reflects the current clock.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4

import com.teldelio.schedule.R
import unnamed.AppHolder
import unnamed.DateUtils

class TodayClassSchedule4x4 : BaseTodayClassSchedule4x4<TodayClassScheduleListRemoteViewsService4x4>() {
    override fun getTitle(): String {
        return AppHolder.app.getString(R.string.text_today)
    }

    override fun getDateText(): String {
        // One timestamp feeds both the date pattern and the weekday, so the two always describe
        // the same moment. The pattern places the localized month and day suffixes after M and d.
        val now = System.currentTimeMillis()
        return "${DateUtils.format(
            now,
            "M${AppHolder.app.getString(R.string.text_format_month)}d${AppHolder.app.getString(R.string.text_format_day)}"
        )} ${DateUtils.weekday(now)}"
    }

    override fun getEmptyMessage(): String {
        return AppHolder.app.getString(R.string.text_today_no_course)
    }

    override fun getIconResId(): Int? {
        return R.drawable.icon_today_class_schedule_white
    }

    override fun getLayoutResId(): Int {
        return R.layout.general_recyclerview_appwidget
    }

    override fun isUpdateByClick(): Boolean {
        return true
    }

    /**
     * Kept distinct from the tomorrow widget's key so the two cached lists never overwrite each
     * other.
     */
    override fun getCacheKey(): String {
        return "today_class_schedule_4x4_cache"
    }

    override fun getServiceClass(): Class<TodayClassScheduleListRemoteViewsService4x4> {
        return TodayClassScheduleListRemoteViewsService4x4::class.java
    }

    /**
     * Kept distinct from the tomorrow widget's action string so the two click-update broadcasts
     * can be told apart.
     */
    override fun getUpdateAction(): String {
        return "today_class_schedule_app_widget_4x4_action_update_by_click"
    }
}
