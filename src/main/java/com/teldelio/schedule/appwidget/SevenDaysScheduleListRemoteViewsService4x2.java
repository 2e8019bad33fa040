package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.s10;

public final class SevenDaysScheduleListRemoteViewsService4x2 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        s10.f(intent, "intent");
        return new SevenDaysSchedulesRemoteViewsFactory4x2(this);
    }
}
