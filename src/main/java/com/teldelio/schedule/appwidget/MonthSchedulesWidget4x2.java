/*
 * Configures a 4x2 home-screen list widget that shows schedules for the current calendar month by
 * filling in the hooks of BaseScheduleListWidget4x2. It supplies string resources for the title,
 * subtitle and empty hint, and the data store keys for the cached list and the eye-close state. It
 * also gives the intent action strings for eye, refresh and item clicks, and the query window from
 * the first of this month to the first of the next. The class of the service that builds the list
 * rows is handed to the base. The string getters need AppHolder.app to be set first.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListWidget4x2;

import java.util.Calendar;

import unnamed.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MonthSchedulesWidget4x2 extends BaseScheduleListWidget4x2<MonthScheduleListRemoteViewsService4x2> {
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

    public static final MonthSchedulesWidget4x2.Companion Companion = new MonthSchedulesWidget4x2.Companion(null);

    /**
     * The public key and action constants hold the same strings that the getters below return as
     * literals, so a change to one must be made to the other as well.
     */
    public static final String KEY_IS_CHECKING = "key_month_schedules_widget_4x2_is_checking";

    public static final String ACTION_EYES_CLICK = "month_schedules_app_widget_4x2_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "month_schedules_app_widget_4x2_action_update_by_click";

    public static final String ACTION_SCHEDULE_ITEM_CLICK = "month_schedules_app_widget_4x2_action_schedule_item_click";

    @Override
    public Integer needVipBg() {
        return R.drawable.month_schedules_appwidget_4x2_preview_image;
    }

    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public String getAppWidgetSubTitle() {
        int titleRes = R.string.month_schedules_widget_title;
        Context app = AppHolder.app;
        // If AppHolder.app is not set yet, this call throws an
        // UninitializedPropertyAccessException naming "app", so the throw on the next line is
        // never reached.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String title = app.getString(titleRes);
        // Throws instead of handing a null title to the base class if getString returned null.
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public String getIsCheckingKey() {
        return "key_month_schedules_widget_4x2_is_checking";
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return "month_schedules_app_widget_4x2_action_eyes_click";
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return "month_schedules_app_widget_4x2_action_update_by_click";
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return "month_schedules_app_widget_4x2_action_schedule_item_click";
    }

    @Override
    public String getAppWidgetTitle() {
        int titleRes = R.string.appwidget_title_schedule;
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
        return "month_schedules_4x2_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "month_schedules_4x2_eye_close";
    }

    // First day of the current month, 00:00:00.000
    @Override
    public long getQuerySchedulesFromTime() {
        // Calendar field 5 is DAY_OF_MONTH, 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14
        // is MILLISECOND. For example, a call at 15 March 14:30 yields 1 March 00:00:00.000 in the
        // default time zone.
        Calendar calendar = Registry.newCalendarWithField(System.currentTimeMillis(), 5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        return Registry.setFieldsAndGetMillis(calendar, 13, 0, 14, 0);
    }

    // First day of the next month, 00:00:00.000
    @Override
    public long getQuerySchedulesEndTime() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Field 2 is MONTH. The month is advanced before the day is set to 1, and Calendar rolls
        // the year over, so 10 December gives 1 January of the next year and 31 January (clamped
        // to 28 February) gives 1 February.
        calendar.add(2, 1);
        calendar.set(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        return Registry.setFieldsAndGetMillis(calendar, 13, 0, 14, 0);
    }

    @Override
    public String getNoDataHint() {
        int hintRes = R.string.month_schedules_widget_no_data_hint;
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
    public Class<MonthScheduleListRemoteViewsService4x2> getListRemoteViewsServiceClazz() {
        return MonthScheduleListRemoteViewsService4x2.class;
    }
}
