/*
 * Each time the system asks for a list factory, returns a new
 * TomorrowSchedulesRemoteViewsFactory2x2 built with this service as its Context.
 */
package com.teldelio.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * 明天日程类型桌面小部件 2x2 的列表数据服务
 */
public final class TomorrowScheduleListRemoteViewsService2x2
        extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TomorrowSchedulesRemoteViewsFactory2x2(TomorrowScheduleListRemoteViewsService2x2.this);
    }
}
