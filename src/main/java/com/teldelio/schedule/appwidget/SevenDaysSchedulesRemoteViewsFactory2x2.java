/*
 * Gives BaseScheduleListRemoteViewsFactory2x2 the cache, eye-close and is-checking keys of the 2x2
 * seven-day widget. These are the same strings SevenDaysSchedulesWidget2x2 returns, so a change on
 * one side only would leave the two reading different entries.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

import kotlin.jvm.internal.Intrinsics;

public final class SevenDaysSchedulesRemoteViewsFactory2x2 extends BaseScheduleListRemoteViewsFactory2x2 {
    public SevenDaysSchedulesRemoteViewsFactory2x2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "seven_days_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "seven_days_schedules_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_seven_days_schedules_widget_2x2_is_checking";
    }
}
