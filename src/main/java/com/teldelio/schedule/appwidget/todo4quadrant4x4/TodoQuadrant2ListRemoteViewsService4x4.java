package com.teldelio.schedule.appwidget.todo4quadrant4x4;

import android.content.Intent;
import android.widget.RemoteViewsService;

public final class TodoQuadrant2ListRemoteViewsService4x4 extends RemoteViewsService{
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Quadrant 2 maps to zero-based index 1 in the factory's key and quadrant lists.
        return new TodoQuadrantListRemoteViewsFactory4x4(this, 1);
    }
}
