/*
 * Gives BaseScheduleListRemoteViewsFactory2x2 the cache, eye-close and is-checking keys of the 2x2
 * today widget. These are the same strings TodaySchedulesWidget2x2 returns, so a change on one
 * side only would leave the two reading different entries.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

import kotlin.jvm.internal.Intrinsics;

public final class TodaySchedulesRemoteViewsFactory2x2 extends BaseScheduleListRemoteViewsFactory2x2 {
    public TodaySchedulesRemoteViewsFactory2x2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "today_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "today_schedules_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_today_schedules_widget_2x2_is_checking";
    }
}
