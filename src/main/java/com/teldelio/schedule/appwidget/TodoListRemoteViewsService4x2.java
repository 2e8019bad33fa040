/*
 * Each onGetViewFactory call creates a fresh 4x2 to-do factory that uses this service as its
 * Context.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public final class TodoListRemoteViewsService4x2 extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TodoListRemoteViewsFactory4x2(TodoListRemoteViewsService4x2.this);
    }
}
