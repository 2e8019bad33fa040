/*
 * Hands out list rows for the 4x2 today widget. Each onGetViewFactory call throws on a null intent
 * and otherwise returns a new TodaySchedulesRemoteViewsFactory4x2 bound to this service as its
 * Context.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

public final class TodayScheduleListRemoteViewsService4x2 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new TodaySchedulesRemoteViewsFactory4x2(this);
    }
}
