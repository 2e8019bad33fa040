/*
 * Gives the tomorrow widget's list a new ClassScheduleRemoteViewsFactory4x4 on each call, ignoring
 * the intent.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ClassScheduleRemoteViewsFactory4x4;

public final class TomorrowClassScheduleListRemoteViewsService4x4 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Passes 1 where the today service passes 0; otherwise the two services match.
        return new ClassScheduleRemoteViewsFactory4x4(this, 1);
    }
}
