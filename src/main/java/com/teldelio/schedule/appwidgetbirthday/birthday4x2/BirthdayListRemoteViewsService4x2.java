/*
 * Supplies the birthday widget's collection view. onGetViewFactory ignores the intent and returns
 * a new AppWidgetListFactory built on this service each time.
 */
package com.teldelio.schedule.appwidgetbirthday.birthday4x2;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.AppWidgetListFactory;

public final class BirthdayListRemoteViewsService4x2 extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AppWidgetListFactory(this);
    }
}
