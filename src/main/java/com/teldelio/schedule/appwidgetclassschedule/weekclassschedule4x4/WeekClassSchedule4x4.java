/*
 * Sets the title, layout and background image of the 4x4 weekly timetable widget. The generic base
 * class does the rest and takes its list rows from the service class given as its type argument.
 */
package com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4;

import android.content.Context;

import com.mirato.schedule.R;

import unnamed.AppHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WeekClassSchedule4x4Companion;

public final class WeekClassSchedule4x4
        extends BaseWeekClassSchedule4x4<WeekClassScheduleRemoteViewsService4x4> {
    public static final WeekClassSchedule4x4Companion Companion = new WeekClassSchedule4x4Companion();

    @Override
    public final String getTitle() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = app.getString(R.string.week_class_schedule);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.appwidget_week_class_schedule_4x4;
    }

    /**
     * Overrides the base's getVipBackgroundRes hook, not the getBackgroundRes that the day widgets
     * override.
     */
    @Override
    public final Integer getVipBackgroundRes() {
        return R.drawable.class_schedule_week_app_widget_4x4_preview_image;
    }
}
