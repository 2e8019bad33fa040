/*
 * Supplies the 4x4 month view collection with a new MonthViewSchedulesRemoteViewFactory on each
 * request, using this service as context and leaving the intent unused.
 */
package com.teldelio.schedule.appwidget.monthviewscheduleswidget4x4;

import android.content.Intent;
import android.widget.RemoteViewsService;

public final class MonthViewSchedulesRemoteViewService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MonthViewSchedulesRemoteViewFactory(this);
    }
}
