/*
 * Configures the shared 2x2 schedule-list widget for the current calendar month by answering the
 * hooks of BaseScheduleListWidget2x2. The query window runs from the start of this month to the
 * start of the next and is worked out afresh from the system clock on every call. The list comes
 * from MonthScheduleListRemoteViewsService2x2, whose factory returns the same key strings as this
 * class, so both must be edited together. Display texts are read through the global AppHolder.app
 * context.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListWidget2x2;

import java.util.Calendar;

import unnamed.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MonthSchedulesWidget2x2 extends BaseScheduleListWidget2x2<MonthScheduleListRemoteViewsService2x2> {

    /**
     * Each action string is repeated as a literal in its getServiceIntentAction method below, and
     * KEY_IS_CHECKING is repeated in getIsCheckingKey. The copies must stay equal.
     */
    public static final String ACTION_SCHEDULE_ITEM_CLICK = "month_schedules_app_widget_action_schedule_item_click";

    public static final String ACTION_EYES_CLICK = "month_schedules_app_widget_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "month_schedules_app_widget_action_update_by_click";

    public static final String KEY_IS_CHECKING = "key_month_schedules_widget_2x2_is_checking";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    @Override
    public long getQuerySchedulesFromTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // First day of the current month at 00:00:00.000
        Calendar from = Registry.newCalendarWithField(currentTimeMillis, Calendar.DAY_OF_MONTH, 1);
        // Hour and minute are zeroed here. Second and millisecond are passed as field and value
        // pairs to the helper, which returns the millisecond result.
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        return Registry.setFieldsAndGetMillis(from, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }

    @Override
    public long getQuerySchedulesEndTime() {
        // Calendar.getInstance uses the default time zone and locale, so this bound follows the
        // device's settings.
        Calendar to = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        to.setTimeInMillis(currentTimeMillis);
        // The month is advanced before the day is set. Calendar.add keeps the day inside the new
        // month, so day 31 before a 30-day month becomes day 30, and setting day 1 then gives the
        // first of the next month, not the month after. From the last month of a year it rolls
        // into the next year. For example, 15:42 on day 17 ends as day 1 of the next month at
        // 00:00:00.000.
        to.add(Calendar.MONTH, 1);
        // 跟从查询起始时间Calendar的配置保持一致
        to.set(Calendar.DAY_OF_MONTH, 1);
        // 跟从查询起始时间Calendar的配置保持一致
        to.set(Calendar.HOUR_OF_DAY, 0);
        // 跟从查询起始时间Calendar的配置保持一致
        to.set(Calendar.MINUTE, 0);
        return Registry.setFieldsAndGetMillis(to, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }

    /**
     * This service creates MonthSchedulesRemoteViewsFactory2x2, whose three keys equal the ones
     * returned below.
     */
    @Override
    public Class<MonthScheduleListRemoteViewsService2x2> getListRemoteViewsServiceClazz() {
        return MonthScheduleListRemoteViewsService2x2.class;
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "month_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "month_schedules_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_month_schedules_widget_2x2_is_checking";
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return "month_schedules_app_widget_action_schedule_item_click";
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return "month_schedules_app_widget_action_eyes_click";
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return "month_schedules_app_widget_action_update_by_click";
    }

    @Override
    public String getAppWidgetTitle() {
        int appwidget_title = com.mirato.schedule.R.string.appwidget_title_schedule;
        // AppHolder.app must be set before these text getters run, or getString fails. The
        // not-null check throws if a null string comes back.
        Context app = AppHolder.app;
        String string = app.getString(appwidget_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String getAppWidgetSubTitle() {
        int month_schedules_widget_title = com.mirato.schedule.R.string.month_schedules_widget_title;
        Context app = AppHolder.app;
        String string = app.getString(month_schedules_widget_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String getNoDataHint() {
        int month_schedules_widget_no_data_hint = com.mirato.schedule.R.string.month_schedules_widget_no_data_hint;
        Context app = AppHolder.app;
        String string = app.getString(month_schedules_widget_no_data_hint);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Boxed drawable resource id of the 2x2 month preview image.
     */
    @Override
    public Integer needVipBg() {
        return com.mirato.schedule.R.drawable.month_schedules_appwidget_2x2_preview_image;
    }

    /**
     * Unlike the expired widgets, this class does not override isQueryExpiredSchedulesList, so the
     * inherited answer applies.
     */
    @Override
    public boolean needVip() {
        return true;
    }

}
