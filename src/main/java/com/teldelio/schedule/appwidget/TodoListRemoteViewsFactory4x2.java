package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

public final class TodoListRemoteViewsFactory4x2 extends BaseScheduleListRemoteViewsFactory2x2 {

    public TodoListRemoteViewsFactory4x2(Context context) {
        super(context);
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "todo_4x2_list_cache";
    }

    @Override
    public String getIsCheckingKey() {
        return TodoListWidget4x2.KEY_IS_CHECKING;
    }
}
