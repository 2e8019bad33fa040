/*
 * Serves the list for the today 4x2 widget. Each call returns a new
 * ClassSchedule4x2ListRemoteViewsFactory on this service with second argument 0, where the
 * tomorrow service uses 1; the intent is ignored.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ClassSchedule4x2ListRemoteViewsFactory;

public final class TodayClassScheduleListRemoteViewsService4x2 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ClassSchedule4x2ListRemoteViewsFactory(this, 0);
    }
}
