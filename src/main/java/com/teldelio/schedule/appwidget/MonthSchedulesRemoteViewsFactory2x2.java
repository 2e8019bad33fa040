/*
 * Supplies the three key strings that BaseScheduleListRemoteViewsFactory2x2 asks its subclasses
 * for. Each value matches what MonthSchedulesWidget2x2 returns from the same-named method, so an
 * edit in one class needs the same edit in the other.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

public final class MonthSchedulesRemoteViewsFactory2x2 extends BaseScheduleListRemoteViewsFactory2x2 {

    public MonthSchedulesRemoteViewsFactory2x2(Context context) {
        super(context);
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "month_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "month_schedules_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_month_schedules_widget_2x2_is_checking";
    }

}
