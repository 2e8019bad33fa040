/*
 * Backs the tomorrow 4x4 widget's list by returning a new
 * TomorrowClassScheduleListRemoteViewsFactory4x4 built with this service. The incoming intent is
 * not used.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4

import android.content.Intent
import android.widget.RemoteViewsService
import unnamed.TomorrowClassScheduleListRemoteViewsFactory4x4

class TomorrowClassScheduleListRemoteViewsService4x4 : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TomorrowClassScheduleListRemoteViewsFactory4x4(this@TomorrowClassScheduleListRemoteViewsService4x4)
    }
}
