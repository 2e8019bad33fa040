/*
 * Configures a 4x4 weekly class schedule widget by filling in the values its generic base class
 * asks for: title, list and layout ids, a cache name, the list service class and a click action.
 * Because title is a getter, it reads the string resource again on each access instead of storing
 * it once.
 */
package com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4

import com.teldelio.schedule.R
import unnamed.AppHolder

class WeekClassSchedule4x4 : BaseWeekClassSchedule4x4<WeekClassScheduleRemoteViewsService4x4>() {
    /**
     * 小组件标题
     */
    override val title: String
        get() = AppHolder.app.getString(R.string.week_class_schedule)

    /**
     * 列表控件id
     */
    override val listViewId: Int? = R.id.week_class_list

    /**
     * 小组件布局id
     */
    override val layoutId: Int = R.layout.week_class_schedule_4x4

    override val cacheName: String = "week_class_schedule_4x4_cache"

    /**
     * 远程连接
     */
    override val serviceClass: Class<WeekClassScheduleRemoteViewsService4x4> =
        WeekClassScheduleRemoteViewsService4x4::class.java

    /**
     * 点击广播触发的action
     */
    override val updateAction: String = "week_class_schedule_app_widget_4x4_action_update_by_click"

    /**
     * 是否响应点击
     */
    override val isUpdateOnClick: Boolean = true
}
