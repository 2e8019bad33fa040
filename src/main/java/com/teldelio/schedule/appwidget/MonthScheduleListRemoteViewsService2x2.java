/*
 * Each request gets a new MonthSchedulesRemoteViewsFactory2x2 on this service as its Context. The
 * intent is only null-checked.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

public final class MonthScheduleListRemoteViewsService2x2 extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new MonthSchedulesRemoteViewsFactory2x2(this);
    }

}
