/*
 * Supplies the three key strings that BaseScheduleListRemoteViewsFactory4x2 asks its subclasses
 * for. Each value is identical to what ExpiredSchedulesWidget4x2 returns from the same-named
 * method, so the two classes must change together.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListRemoteViewsFactory4x2;

public final class ExpiredSchedulesRemoteViewsFactory4x2 extends BaseScheduleListRemoteViewsFactory4x2 {

    public ExpiredSchedulesRemoteViewsFactory4x2(Context context) {
        super(context);
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "expired_schedules_4x2_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "expired_schedules_4x2_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_expired_schedules_widget_4x2_is_checking";
    }

}
