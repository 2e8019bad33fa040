/*
 * Serves the list for the today 2x2 schedule widget by returning a new
 * ClassSchedule2x2ListRemoteViewsFactory with second argument 0. The tomorrow service passes 1
 * instead, and the intent is ignored.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ClassSchedule2x2ListRemoteViewsFactory;

public final class TodayClassScheduleListRemoteViewsService2x2 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ClassSchedule2x2ListRemoteViewsFactory(this, 0);
    }
}
