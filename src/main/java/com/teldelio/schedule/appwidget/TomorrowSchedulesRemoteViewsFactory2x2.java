/*
 * Backs the 2x2 tomorrow list. It takes the checking key from TomorrowSchedulesWidget2x2 and
 * returns the same eye-close and cache strings that the widget returns.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;

public final class TomorrowSchedulesRemoteViewsFactory2x2 extends BaseScheduleListRemoteViewsFactory2x2 {

    public TomorrowSchedulesRemoteViewsFactory2x2(Context context) {
        super(context);
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        // These two strings must match TomorrowSchedulesWidget2x2's overrides, or the list and the
        // widget refer to different stored data.
        return "tomorrow_schedules_eye_close";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "tomorrow_schedules_cache";
    }

    @Override
    public String getIsCheckingKey() {
        return TomorrowSchedulesWidget2x2.KEY_IS_CHECKING;
    }
}
