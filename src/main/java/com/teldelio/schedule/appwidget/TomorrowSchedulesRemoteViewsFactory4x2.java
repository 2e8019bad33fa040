/*
 * Backs the 4x2 tomorrow list with 4x2-specific eye-close and cache keys. The checking key is
 * written as a literal here rather than taken from a widget constant.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListRemoteViewsFactory4x2;

public final class TomorrowSchedulesRemoteViewsFactory4x2 extends BaseScheduleListRemoteViewsFactory4x2 {

    public TomorrowSchedulesRemoteViewsFactory4x2(Context context) {
        super(context);
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "tomorrow_schedules_4x2_eye_close";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "tomorrow_schedules_4x2_cache";
    }

    @Override
    public String getIsCheckingKey() {
        // Literal key string. Anything else reading this flag must use exactly this text.
        return "key_tomorrow_schedules_widget_4x2_is_checking";
    }
}
