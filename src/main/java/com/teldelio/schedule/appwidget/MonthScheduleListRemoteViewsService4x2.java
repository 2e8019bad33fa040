/*
 * Returns a new MonthSchedulesRemoteViewsFactory4x2 bound to this service for each request. The
 * intent is checked for null and otherwise unused.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

public final class MonthScheduleListRemoteViewsService4x2 extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new MonthSchedulesRemoteViewsFactory4x2(this);
    }

}
