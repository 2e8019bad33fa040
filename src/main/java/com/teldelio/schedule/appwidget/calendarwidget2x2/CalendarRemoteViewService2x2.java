/*
 * Supplies the 2x2 calendar collection with a new CalendarRemoteViewsFactory2x2 on each request,
 * using this service as context and leaving the intent unused.
 */
package com.teldelio.schedule.appwidget.calendarwidget2x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

public final class CalendarRemoteViewService2x2 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarRemoteViewsFactory2x2(this);
    }
}
