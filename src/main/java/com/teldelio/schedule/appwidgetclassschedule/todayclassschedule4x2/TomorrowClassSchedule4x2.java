/*
 * Gives BaseTodayClassSchedule4x2 what it needs for a 4x2 widget of tomorrow's classes. It reuses
 * the today 4x2 layout with its own cache key, list service, click action, hint and preview
 * drawable. The title is fixed text, while the subtitle carries the date: DateUtils.addDays with 1
 * and the current time, formatted with a pattern built from resource strings and followed by a
 * weekday name. Every text method needs AppHolder.app to be set, or it throws
 * UninitializedPropertyAccessException.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2;

import android.content.Context;

import com.mirato.schedule.R;

import unnamed.AppHolder;
import unnamed.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TomorrowClassSchedule4x2Companion;

public final class TomorrowClassSchedule4x2 extends BaseTodayClassSchedule4x2<TomorrowClassScheduleListRemoteViewsService4x2> {
    public static final TomorrowClassSchedule4x2Companion Companion = new TomorrowClassSchedule4x2Companion();

    @Override
    public final int getLayoutId() {
        return R.layout.appwidget_today_class_schedule_4x2;
    }

    /**
     * This key is distinct from the today key, although the two share the same layout.
     */
    @Override
    public final String getDayKey() {
        return "tomorrow_class_schedule_4x2_cache";
    }

    @Override
    public final Class getServiceClass() {
        return TomorrowClassScheduleListRemoteViewsService4x2.class;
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

    @Override
    public final String getActionName() {
        return "tomorrow_class_schedule_app_widget_4x2_action_update_by_click";
    }

    @Override
    public final Integer getBackgroundRes() {
        return Integer.valueOf(R.drawable.class_schedule_tomorrow_app_widget_4x2_preview_image);
    }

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

    @Override
    public final String getSubtitle() {
        // One shifted timestamp feeds both the date and the weekday, so the two always describe
        // the same day.
        long addDays = DateUtils.addDays(1, System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = app.getString(R.string.month);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The pattern is 'M', the month text, 'd' and the day text, in that order; for example,
        // month text X and day text Y give MXdY.
        StringBuilder append = sb.append('M').append(string);
        Context app2 = AppHolder.app;
        if (app2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string2 = app2.getString(R.string.day);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The date and the weekday are joined by a single space.
        return DateUtils.formatDate(addDays, append.append('d').append(string2).toString()) + " " + DateUtils.weekdayName(addDays);
    }
}
