/*
 * Backs the today 4x4 widget's list by returning a new TodayClassScheduleListRemoteViewsFactory4x4
 * built with this service. The incoming intent is not used.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4

import android.content.Intent
import android.widget.RemoteViewsService
import unnamed.TodayClassScheduleListRemoteViewsFactory4x4

class TodayClassScheduleListRemoteViewsService4x4 : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TodayClassScheduleListRemoteViewsFactory4x4(this@TodayClassScheduleListRemoteViewsService4x4)
    }
}
