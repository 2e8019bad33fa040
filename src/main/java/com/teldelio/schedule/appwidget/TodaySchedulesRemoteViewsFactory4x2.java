/*
 * Gives BaseScheduleListRemoteViewsFactory4x2 the cache, eye-close and is-checking keys for the
 * 4x2 today list. Their "4x2" part keeps them apart from the 2x2 today factory's entries, so the
 * two sizes keep separate caches and eye-close states.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListRemoteViewsFactory4x2;

import kotlin.jvm.internal.Intrinsics;

public final class TodaySchedulesRemoteViewsFactory4x2 extends BaseScheduleListRemoteViewsFactory4x2 {
    public TodaySchedulesRemoteViewsFactory4x2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "today_schedules_4x2_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "today_schedules_4x2_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_today_schedules_widget_4x2_is_checking";
    }
}
