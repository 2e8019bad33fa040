/*
 * Configures a 2x2 home-screen list widget for today's schedules by filling in the hooks of
 * BaseScheduleListWidget2x2. It supplies string resources for the title, subtitle and empty hint,
 * the data store keys, the click action strings, and the class of the service whose factory builds
 * the rows. That factory uses the same key strings returned here. The query window runs from
 * today's midnight to tomorrow's, and the string getters need AppHolder.app to be set first.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListWidget2x2;

import java.util.Calendar;

import unnamed.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TodaySchedulesWidget2x2 extends BaseScheduleListWidget2x2<TodayScheduleListRemoteViewsService2x2> {
    /**
     * Has no members. The public constructor taking a DefaultConstructorMarker only delegates to
     * the private no-argument one, and the static field below holds the single instance made
     * through it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() { }
    }

    public static final TodaySchedulesWidget2x2.Companion Companion = new TodaySchedulesWidget2x2.Companion(null);

    /**
     * The public constants repeat the strings that the getters below return as literals, so a
     * change to one must be made to the other as well.
     */
    public static final String KEY_IS_CHECKING = "key_today_schedules_widget_2x2_is_checking";

    public static final String ACTION_EYES_CLICK = "today_schedules_app_widget_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "today_schedules_app_widget_action_update_by_click";

    public static final String ACTION_SCHEDULE_ITEM_CLICK = "today_schedules_app_widget_action_schedule_item_click";

    @Override
    public String getIsCheckingKey() {
        return "key_today_schedules_widget_2x2_is_checking";
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return "today_schedules_app_widget_action_eyes_click";
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return "today_schedules_app_widget_action_update_by_click";
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return "today_schedules_app_widget_action_schedule_item_click";
    }

    @Override
    public String getAppWidgetTitle() {
        int titleRes = R.string.appwidget_title_schedule;
        Context app = AppHolder.app;
        // If AppHolder.app is not set yet, this call throws an
        // UninitializedPropertyAccessException naming "app", so the throw on the next line is
        // never reached.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String title = app.getString(titleRes);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public String getAppWidgetSubTitle() {
        int titleRes = R.string.today_schedules_widget_title;
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String title = app.getString(titleRes);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "today_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "today_schedules_eye_close";
    }

    // Today, 00:00:00.000
    @Override
    public long getQuerySchedulesFromTime() {
        // Field 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND, all zeroed to
        // reach today's start in the default time zone.
        Calendar calendar = Registry.newCalendarWithField(System.currentTimeMillis(), 11, 0);
        calendar.set(12, 0);
        return Registry.setFieldsAndGetMillis(calendar, 13, 0, 14, 0);
    }

    // Tomorrow, 00:00:00.000
    @Override
    public long getQuerySchedulesEndTime() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Field 5 is DAY_OF_MONTH. The day is advanced before the time is zeroed, so a call at 30
        // April 23:30 moves to 1 May 23:30 and then becomes 1 May 00:00:00.000.
        calendar.add(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        return Registry.setFieldsAndGetMillis(calendar, 13, 0, 14, 0);
    }

    @Override
    public String getNoDataHint() {
        int hintRes = R.string.today_schedules_widget_no_data_hint;
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String hint = app.getString(hintRes);
        Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
        return hint;
    }

    @Override
    public Class<TodayScheduleListRemoteViewsService2x2> getListRemoteViewsServiceClazz() {
        return TodayScheduleListRemoteViewsService2x2.class;
    }
}
