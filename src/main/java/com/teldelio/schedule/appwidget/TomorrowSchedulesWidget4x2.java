/*
 * Configures the 4x2 widget that lists tomorrow's schedules by filling in the hooks of
 * BaseScheduleListWidget4x2. The query window runs from 00:00 tomorrow to 00:00 the day after.
 * List rows come from TomorrowScheduleListRemoteViewsService4x2. Action strings and storage keys
 * carry a tomorrow 4x2 prefix, which keeps them apart from the week widgets' values. The three
 * text getters read the context from AppHolder, so AppHolder.app must be set before any of them is
 * called.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListWidget4x2;

import java.util.Calendar;

import unnamed.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TomorrowSchedulesWidget4x2 extends BaseScheduleListWidget4x2<TomorrowScheduleListRemoteViewsService4x2> {
    /**
     * The three action strings are handed to the base class through the getServiceIntentAction
     * getters; their tomorrow 4x2 prefix separates them from the week widgets' actions.
     */
    public static final String ACTION_EYES_CLICK = "tomorrow_schedules_app_widget_4x2_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "tomorrow_schedules_app_widget_4x2_action_update_by_click";

    public static final String ACTION_SCHEDULE_ITEM_CLICK = "tomorrow_schedules_app_widget_4x2_action_schedule_item_click";

    /**
     * Public constant whose value getIsCheckingKey returns.
     */
    public static final String KEY_IS_CHECKING = "key_tomorrow_schedules_widget_4x2_is_checking";

    public static final Companion Companion = new Companion(null);

    @Override
    public long getQuerySchedulesEndTime() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Moves to the same clock time tomorrow before hour and minute are zeroed; Calendar.add
        // rolls over month and year ends, e.g. 31 Dec 15:30 becomes 1 Jan 15:30 and then 1 Jan
        // 00:00.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // start of tomorrow, with seconds and milliseconds cleared
        long startOfTomorrow = Registry.setFieldsAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(startOfTomorrow);
        // Adds a second day on a fresh Calendar, so with the clock at 15:30 on the 10th the end is
        // 00:00 on the 12th; adding a calendar day rather than 86,400,000 ms keeps the result at
        // midnight across daylight-saving changes.
        tmp.add(Calendar.DATE, 1);
        return tmp.getTimeInMillis();
    }

    /**
     * Repeats the first steps of getQuerySchedulesEndTime, so the start equals the instant that
     * method adds a day to; at 15:30 on the 10th this returns 00:00 on the 11th.
     */
    @Override
    public long getQuerySchedulesFromTime() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return Registry.setFieldsAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }

    /**
     * Tells the base class which RemoteViewsService supplies the list rows; the class's type
     * argument fixes the return type.
     */
    @Override
    public Class<TomorrowScheduleListRemoteViewsService4x2> getListRemoteViewsServiceClazz() {
        return TomorrowScheduleListRemoteViewsService4x2.class;
    }

    @Override
    public String getNoDataHint() {
        Context app = AppHolder.app;
        // An unset AppHolder.app makes throwUninitializedPropertyAccessException throw, so the
        // throw null after it is never reached; checkNotNullExpressionValue throws
        // NullPointerException if getString returned null.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String hint = app.getString(R.string.tomorrow_schedules_widget_no_data_hint);
        Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
        return hint;
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return ACTION_UPDATE_BY_CLICK;
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return ACTION_EYES_CLICK;
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return ACTION_SCHEDULE_ITEM_CLICK;
    }

    /**
     * Uses the same AppHolder guard as getNoDataHint. The title string is the shared schedule
     * title that the week widgets also use, while the subtitle is specific to tomorrow.
     */
    @Override
    public String getAppWidgetTitle() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String title = app.getString(R.string.appwidget_title_schedule);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public String getAppWidgetSubTitle() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String subTitle = app.getString(R.string.tomorrow_schedules_widget_title);
        Intrinsics.checkNotNullExpressionValue(subTitle, "getString(...)");
        return subTitle;
    }

    /**
     * Names of the stored list cache and the eye-close flag; the 4x2 tomorrow prefix keeps them
     * distinct from the week widgets' keys.
     */
    @Override
    public String getDataStoreKeySchedules() {
        return "tomorrow_schedules_4x2_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "tomorrow_schedules_4x2_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return KEY_IS_CHECKING;
    }

    /**
     * Returns true unconditionally; needVipBg supplies this widget's preview drawable resource id.
     */
    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public Integer needVipBg() {
        return R.drawable.tomorrow_schedules_appwidget_4x2_preview_image;
    }

    /**
     * Holds no state or methods, since the constants sit on the outer class; the public
     * constructor taking DefaultConstructorMarker only delegates to the private one, and the
     * static Companion field is built through it with null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
