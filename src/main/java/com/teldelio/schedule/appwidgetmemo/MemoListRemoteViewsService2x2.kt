/*
 * Builds a MemoListRemoteViewsFactory2x2 for each request from this service and the intent's
 * EXTRA_APPWIDGET_ID, and passes -1 when that extra is absent.
 */
package com.teldelio.schedule.appwidgetmemo

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import unnamed.MemoListRemoteViewsFactory2x2

class MemoListRemoteViewsService2x2 : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return MemoListRemoteViewsFactory2x2(
            this,
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        )
    }
}
