/*
 * Binds the weekly 4x4 widget's list to a new WeekClassScheduleRemoteViewsFactory4x4 on each call,
 * without reading the intent.
 */
package com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.WeekClassScheduleRemoteViewsFactory4x4;

public final class WeekClassScheduleRemoteViewsService4x4 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeekClassScheduleRemoteViewsFactory4x4(this);
    }
}
