/*
 * Supplies the fixed settings of the 4x4 widget that lists tomorrow's classes: title, subtitle
 * dated one day ahead, layout, cache key, empty-list hint, refresh action and background image,
 * all read by the generic base class. Strings are loaded from resources through the shared
 * application context. The list rows come from the service class named as the base's type
 * argument.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4;

import android.content.Context;

import com.mirato.schedule.R;

import unnamed.AppHolder;
import unnamed.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TomorrowClassSchedule4x4Companion;

public final class TomorrowClassSchedule4x4
        extends BaseTodayClassSchedule4x4<TomorrowClassScheduleListRemoteViewsService4x4> {
    public static final TomorrowClassSchedule4x4Companion Companion =
            new TomorrowClassSchedule4x4Companion();

    /**
     * Throws an uninitialized-property exception when AppHolder.app is still unset, as the other
     * text getters do, so it needs the application context to be stored first.
     */
    @Override
    public final String getTitle() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = app.getString(R.string.tomorrow_class_schedule_appwidget_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Uses the same pattern as the today widget's subtitle, but shifts the current time forward
     * one day with DateUtils.addDays first. That single shifted timestamp feeds both the month-day
     * text and the weekday name, so the two parts always match.
     */
    @Override
    public final String getSubtitle() {
        long addDays = DateUtils.addDays(1, System.currentTimeMillis());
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
        return DateUtils.formatDate(addDays, "M" + string + "d" + string2) + " " + DateUtils.weekdayName(addDays);
    }

    /**
     * Reuses the today widget's layout; only the texts, key, action and image differ.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.appwidget_today_class_schedule_4x4;
    }

    @Override
    public final String getDayKey() {
        return "tomorrow_class_schedule_4x4_cache";
    }

    @Override
    public final Class<TomorrowClassScheduleListRemoteViewsService4x4> getServiceClass() {
        return TomorrowClassScheduleListRemoteViewsService4x4.class;
    }

    @Override
    public final String getNoDataHint() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = app.getString(R.string.tomorrow_no_class);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Distinct from the today widget's click action string.
     */
    @Override
    public final String getActionName() {
        return "tomorrow_class_schedule_app_widget_4x4_action_update_by_click";
    }

    @Override
    public final Integer getBackgroundRes() {
        return R.drawable.class_schedule_tomorrow_app_widget_4x4_preview_image;
    }
}
