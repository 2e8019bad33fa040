/*
 * Serves the RemoteViewsFactory for the 4x2 countdown-day list widget.
 */
package com.teldelio.schedule.appwidgetcountdownday.countdownday4x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.AppWidgetListFactory;

/** 倒数日列表小部件的 {@link RemoteViewsService}，为 ListView 提供数据适配器。 */
public final class CountdownDayListRemoteViewsService4x2 extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The intent is ignored, so every request gets a factory built from this service alone.
        return new AppWidgetListFactory(this);
    }
}
