/*
 * Builds the list rows for WeekSchedulesWidget4x2 on top of BaseScheduleListRemoteViewsFactory4x2.
 * It only supplies the storage keys, which must equal the keys that widget returns.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListRemoteViewsFactory4x2;

import kotlin.jvm.internal.Intrinsics;

public final class WeekSchedulesRemoteViewsFactory4x2 extends BaseScheduleListRemoteViewsFactory4x2 {
    @Override
    public String getDataStoreKeyEyeClose() {
        return "week_schedules_4x2_eye_close";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "week_schedules_4x2_cache";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_week_schedules_widget_4x2_is_checking";
    }

    /**
     * super runs before the null check, so the base constructor receives the context first.
     */
    public WeekSchedulesRemoteViewsFactory4x2(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "context");
    }
}
