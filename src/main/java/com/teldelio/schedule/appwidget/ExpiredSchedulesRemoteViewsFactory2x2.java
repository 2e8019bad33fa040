/*
 * Supplies the three key strings that BaseScheduleListRemoteViewsFactory2x2 asks its subclasses
 * for. Each string equals the one ExpiredSchedulesWidget2x2 returns from the method of the same
 * name, so an edit here needs the same edit there.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

public final class ExpiredSchedulesRemoteViewsFactory2x2 extends BaseScheduleListRemoteViewsFactory2x2 {

    public ExpiredSchedulesRemoteViewsFactory2x2(Context context) {
        super(context);
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "expired_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "expired_schedules_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_expired_schedules_widget_2x2_is_checking";
    }

}
