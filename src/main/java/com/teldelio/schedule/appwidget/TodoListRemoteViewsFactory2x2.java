package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

public final class TodoListRemoteViewsFactory2x2 extends BaseScheduleListRemoteViewsFactory2x2 {

    public TodoListRemoteViewsFactory2x2(Context context) {
        super(context);
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "todo_list_cache";
    }

    @Override
    public String getIsCheckingKey() {
        return TodoListWidget2x2.KEY_IS_CHECKING;
    }
}
