/*
 * Hands out list rows for TodaySchedulesWidget2x2. Each onGetViewFactory call throws on a null
 * intent and otherwise returns a new TodaySchedulesRemoteViewsFactory2x2 bound to this service as
 * its Context.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

public final class TodayScheduleListRemoteViewsService2x2 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new TodaySchedulesRemoteViewsFactory2x2(this);
    }
}
