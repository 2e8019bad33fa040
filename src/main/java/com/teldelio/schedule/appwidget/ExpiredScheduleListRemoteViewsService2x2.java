/*
 * Hands the list widget a new ExpiredSchedulesRemoteViewsFactory2x2 on every request, with the
 * service itself as the factory's Context. The intent is only null-checked.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiredScheduleListRemoteViewsService2x2 extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new ExpiredSchedulesRemoteViewsFactory2x2(this);
    }

}
