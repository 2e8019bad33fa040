/*
 * Hands the 4x2 commemoration-day widget's list a new AppWidgetListFactory on each call, without
 * reading the intent.
 */
package com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.AppWidgetListFactory;

public final class CommemorationDayListRemoteViewsService4x2 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AppWidgetListFactory(this);
    }
}
