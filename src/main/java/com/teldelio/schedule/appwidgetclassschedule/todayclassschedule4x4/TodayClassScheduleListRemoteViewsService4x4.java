/*
 * Gives the today widget's list a new ClassScheduleRemoteViewsFactory4x4 on each call, ignoring
 * the intent.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ClassScheduleRemoteViewsFactory4x4;

public final class TodayClassScheduleListRemoteViewsService4x4 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Passes 0 here where the tomorrow service passes 1.
        return new ClassScheduleRemoteViewsFactory4x4(this, 0);
    }
}
