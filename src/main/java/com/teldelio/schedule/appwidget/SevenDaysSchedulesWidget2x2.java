/*
 * Configures a 2x2 home-screen list widget for schedules from today's midnight through the
 * following seven days by filling in the hooks of BaseScheduleListWidget2x2. It supplies string
 * resources for the title, subtitle and empty hint, and the data store keys for the cached list
 * and the eye-close state. It also gives the click action strings and the class of the service
 * whose factory builds the rows. That factory uses the same key strings returned here, and the
 * string getters need AppHolder.app to be set first.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListWidget2x2;

import java.util.Calendar;

import unnamed.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SevenDaysSchedulesWidget2x2 extends BaseScheduleListWidget2x2<SevenDaysScheduleListRemoteViewsService2x2> {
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

    public static final SevenDaysSchedulesWidget2x2.Companion Companion = new SevenDaysSchedulesWidget2x2.Companion(null);

    /**
     * The public constants repeat the strings that the getters below return as literals. The 2x2
     * action names carry no size suffix, unlike the 4x2 ones, and that alone keeps the two
     * widgets' actions apart.
     */
    public static final String KEY_IS_CHECKING = "key_seven_days_schedules_widget_2x2_is_checking";

    public static final String ACTION_EYES_CLICK = "seven_days_schedules_app_widget_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "seven_days_schedules_app_widget_action_update_by_click";

    public static final String ACTION_SCHEDULE_ITEM_CLICK = "seven_days_schedules_app_widget_action_schedule_item_click";

    @Override
    public Integer needVipBg() {
        return R.drawable.seven_days_schedules_appwidget_2x2_preview_image;
    }

    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public String getIsCheckingKey() {
        return "key_seven_days_schedules_widget_2x2_is_checking";
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return "seven_days_schedules_app_widget_action_eyes_click";
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return "seven_days_schedules_app_widget_action_update_by_click";
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return "seven_days_schedules_app_widget_action_schedule_item_click";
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
        int titleRes = R.string.seven_days_schedules_widget_title;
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
        return "seven_days_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "seven_days_schedules_eye_close";
    }

    // Today, 00:00:00.000
    @Override
    public long getQuerySchedulesFromTime() {
        // Field 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND. Zeroing them
        // turns a call at Tuesday 10:00 into Tuesday 00:00:00.000 in the default time zone.
        Calendar calendar = Registry.newCalendarWithField(System.currentTimeMillis(), 11, 0);
        calendar.set(12, 0);
        return Registry.setFieldsAndGetMillis(calendar, 13, 0, 14, 0);
    }

    // Seven days after today's midnight
    @Override
    public long getQuerySchedulesEndTime() {
        // The end time recomputes today's midnight from its own clock reading instead of calling
        // getQuerySchedulesFromTime. A call made just before midnight and another just after it
        // therefore start from different days.
        Calendar calendar = Registry.newCalendarWithField(System.currentTimeMillis(), 11, 0);
        calendar.set(12, 0);
        long startOfToday = Registry.setFieldsAndGetMillis(calendar, 13, 0, 14, 0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(startOfToday);
        // Field 5 is DAY_OF_MONTH. Adding 7 days to Tuesday 00:00 gives the next Tuesday 00:00,
        // and the month rolls over, so 28 March gives 4 April. Adding to a date field keeps the
        // wall-clock time, so the span can differ from 168 hours across a daylight-saving change.
        endCalendar.add(5, 7);
        return endCalendar.getTimeInMillis();
    }

    @Override
    public String getNoDataHint() {
        int hintRes = R.string.seven_days_schedules_widget_no_data_hint;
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
    public Class<SevenDaysScheduleListRemoteViewsService2x2> getListRemoteViewsServiceClazz() {
        return SevenDaysScheduleListRemoteViewsService2x2.class;
    }
}
