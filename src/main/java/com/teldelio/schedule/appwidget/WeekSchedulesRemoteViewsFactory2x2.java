/*
 * Builds the list rows for WeekSchedulesWidget2x2 on top of BaseScheduleListRemoteViewsFactory2x2.
 * It only supplies the storage keys, which must equal the keys that widget returns.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

import kotlin.jvm.internal.Intrinsics;

public final class WeekSchedulesRemoteViewsFactory2x2 extends BaseScheduleListRemoteViewsFactory2x2 {
    @Override
    public String getDataStoreKeyEyeClose() {
        return "week_schedules_eye_close";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "week_schedules_cache";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_week_schedules_widget_2x2_is_checking";
    }

    /**
     * super runs before the null check, so the base constructor receives the context first.
     */
    public WeekSchedulesRemoteViewsFactory2x2(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "context");
    }
}
