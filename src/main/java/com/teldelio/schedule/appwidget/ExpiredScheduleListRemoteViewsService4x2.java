package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.Intrinsics;

public final class ExpiredScheduleListRemoteViewsService4x2 extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.f(intent, "intent");
        return new ExpiredSchedulesRemoteViewsFactory4x2(this);
    }

}
