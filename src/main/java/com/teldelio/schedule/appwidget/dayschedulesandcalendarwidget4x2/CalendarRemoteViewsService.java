/*
 * Supplies the calendar collection of the 4x2 day-schedules-and-calendar widget with a new
 * CalendarRemoteViewsFactory on each request, leaving the intent unused.
 */
package com.teldelio.schedule.appwidget.dayschedulesandcalendarwidget4x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

public final class CalendarRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarRemoteViewsFactory(this);
    }
}
