/*
 * Builds a new WeekClassRemoteViewsFactory4x4 for every request, with this service as its context;
 * the incoming intent is not read.
 */
package com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4

import android.content.Intent
import android.widget.RemoteViewsService
import unnamed.WeekClassRemoteViewsFactory4x4

class WeekClassScheduleRemoteViewsService4x4 : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory =
        WeekClassRemoteViewsFactory4x4(this)
}
