/*
 * Supplies the fixed settings of the 4x4 widget that lists today's classes: title, dated subtitle,
 * layout, cache key, empty-list hint, refresh action and background image, each read by the
 * generic base class. Text comes from string resources through the shared application context. The
 * list rows come from the service class given as the base's type argument.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4;

import android.content.Context;

import com.mirato.schedule.R;

import unnamed.AppHolder;
import unnamed.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TodayClassSchedule4x4Companion;

public final class TodayClassSchedule4x4
        extends BaseTodayClassSchedule4x4<TodayClassScheduleListRemoteViewsService4x4> {
    public static final TodayClassSchedule4x4Companion Companion =
            new TodayClassSchedule4x4Companion();

    /**
     * Every text getter here reads AppHolder.app and throws an uninitialized-property exception if
     * it has not been set yet, so these must run only after the application has stored its
     * context.
     */
    @Override
    public final String getTitle() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = app.getString(R.string.today_class_schedule_appwidget_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Builds a pattern from M, the localized month word, d and the localized day word, formats the
     * current time with it, then appends a space and the weekday name. The time is read once, so
     * date and weekday always describe the same instant.
     */
    @Override
    public final String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        Context appInstance = AppHolder.app;
        if (appInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = appInstance.getString(R.string.month);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Context appInstance2 = AppHolder.app;
        if (appInstance2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string2 = appInstance2.getString(R.string.day);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        return DateUtils.formatDate(currentTimeMillis, "M" + string + "d" + string2) + " " + DateUtils.weekdayName(currentTimeMillis);
    }

    /**
     * Shares this layout with the tomorrow widget.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.appwidget_today_class_schedule_4x4;
    }

    /**
     * Distinct from the tomorrow widget's cache key.
     */
    @Override
    public final String getDayKey() {
        return "today_class_schedule_4x4_cache";
    }

    @Override
    public final Class<TodayClassScheduleListRemoteViewsService4x4> getServiceClass() {
        return TodayClassScheduleListRemoteViewsService4x4.class;
    }

    @Override
    public final String getNoDataHint() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = app.getString(R.string.today_no_class);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final String getActionName() {
        return "today_class_schedule_app_widget_4x4_action_update_by_click";
    }

    @Override
    public final Integer getBackgroundRes() {
        return R.drawable.class_schedule_day_app_widget_4x4_preview_image;
    }
}
