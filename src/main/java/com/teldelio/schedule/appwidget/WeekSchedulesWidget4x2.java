/*
 * Configures the 4x2 widget that lists this week's schedules by filling in the hooks of
 * BaseScheduleListWidget4x2. The query starts at Monday 00:00 of the current week and ends seven
 * days after DateUtils.startOfWeek for the current time. Rows come from
 * WeekScheduleListRemoteViewsService4x2. The cache, eye-close and is-checking keys match the
 * literals returned by WeekSchedulesRemoteViewsFactory4x2. Text getters need AppHolder.app set and
 * otherwise throw.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListWidget4x2;

import java.util.Calendar;

import unnamed.AppHolder;
import unnamed.DateUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeekSchedulesWidget4x2 extends BaseScheduleListWidget4x2<WeekScheduleListRemoteViewsService4x2> {
    /**
     * The 4x2 marker in these action strings separates them from WeekSchedulesWidget2x2's actions.
     */
    public static final String ACTION_EYES_CLICK = "week_schedules_app_widget_4x2_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "week_schedules_app_widget_4x2_action_update_by_click";

    public static final String ACTION_SCHEDULE_ITEM_CLICK = "week_schedules_app_widget_4x2_action_schedule_item_click";

    /**
     * WeekSchedulesRemoteViewsFactory4x2.getIsCheckingKey returns this same string as a literal,
     * so the two must change together.
     */
    public static final String KEY_IS_CHECKING = "key_week_schedules_widget_4x2_is_checking";

    public static final Companion Companion = new Companion(null);

    @Override
    public long getQuerySchedulesEndTime() {
        // The end comes from DateUtils.startOfWeek rather than the Monday steps in
        // getQuerySchedulesFromTime, so the window spans exactly seven days only while both agree
        // on the week's first day; adding calendar days keeps the time of day across
        // daylight-saving changes.
        long now = System.currentTimeMillis();
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(DateUtils.startOfWeek(now));
        tmp.add(Calendar.DATE, 7);
        return tmp.getTimeInMillis();
    }

    @Override
    public long getQuerySchedulesFromTime() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // The first day must be Monday before DAY_OF_WEEK is set, so a Sunday resolves backward;
        // e.g. Sunday the 14th at 20:00 gives Monday the 8th at 00:00, as does Wednesday the 10th.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Monday of this week at midnight, with seconds and milliseconds cleared
        return Registry.setFieldsAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }

    /**
     * Tells the base class which RemoteViewsService supplies the list rows.
     */
    @Override
    public Class<WeekScheduleListRemoteViewsService4x2> getListRemoteViewsServiceClazz() {
        return WeekScheduleListRemoteViewsService4x2.class;
    }

    @Override
    public String getNoDataHint() {
        Context app = AppHolder.app;
        // An unset AppHolder.app makes throwUninitializedPropertyAccessException throw, so throw
        // null is unreachable; the same guard repeats in the title and subtitle getters.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String hint = app.getString(R.string.week_schedules_widget_no_data_hint);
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
        String subTitle = app.getString(R.string.week_schedules_widget_title);
        Intrinsics.checkNotNullExpressionValue(subTitle, "getString(...)");
        return subTitle;
    }

    /**
     * These keys must equal the literals in WeekSchedulesRemoteViewsFactory4x2, so the widget and
     * its list factory use the same stored entries.
     */
    @Override
    public String getDataStoreKeySchedules() {
        return "week_schedules_4x2_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "week_schedules_4x2_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return KEY_IS_CHECKING;
    }

    /**
     * Returns true unconditionally; needVipBg gives the 4x2 week preview drawable resource id.
     */
    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public Integer needVipBg() {
        return R.drawable.week_schedules_appwidget_4x2_preview_image;
    }

    /**
     * Holds no state; the DefaultConstructorMarker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
