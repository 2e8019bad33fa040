/*
 * Serves the list for the tomorrow 2x2 schedule widget with a new
 * ClassSchedule2x2ListRemoteViewsFactory on this service and second argument 1. The today service
 * passes 0, and the intent is unused.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ClassSchedule2x2ListRemoteViewsFactory;

public final class TomorrowClassScheduleListRemoteViewsService2x2 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ClassSchedule2x2ListRemoteViewsFactory(this, 1);
    }
}
