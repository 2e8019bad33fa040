/*
 * Supplies list rows for WeekSchedulesWidget4x2 by returning a new
 * WeekSchedulesRemoteViewsFactory4x2 bound to this service; the intent is only null-checked.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

public final class WeekScheduleListRemoteViewsService4x2 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new WeekSchedulesRemoteViewsFactory4x2(this);
    }
}
