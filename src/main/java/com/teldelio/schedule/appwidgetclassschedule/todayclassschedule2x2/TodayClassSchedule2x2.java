/*
 * Fills in the settings BaseTodayClassSchedule2x2 asks for to show today's classes in a 2x2
 * widget: layout, cache key, list service class, click action, empty hint, preview drawable and a
 * dated title. The text methods read resources through AppHolder.app, so it must be set before
 * they are called. The title is recomputed from the clock on every call.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2;

import android.content.Context;

import com.mirato.schedule.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TodayClassSchedule2x2Companion;

public class TodayClassSchedule2x2 extends BaseTodayClassSchedule2x2<TodayClassScheduleListRemoteViewsService2x2> {
    public static final TodayClassSchedule2x2Companion Companion = new TodayClassSchedule2x2Companion();

    @Override
    public final int getLayoutId() {
        return R.layout.appwidget_today_class_schedule_2x2;
    }

    /**
     * This key differs from the tomorrow variant's, although both variants share the same layout.
     */
    @Override
    public final String getDayClassesCacheKey() {
        return "today_class_schedule_2x2_cache";
    }

    @Override
    public final Class getTargetActivityClass() {
        return TodayClassScheduleListRemoteViewsService2x2.class;
    }

    @Override
    public final String getNoDataHint() {
        // If AppHolder.app is unset, this call raises UninitializedPropertyAccessException, and
        // the throw null after it is never reached.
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
    public final String getUpdateAction() {
        return "today_class_schedule_app_widget_2x2_action_update_by_click";
    }

    @Override
    public final Integer getNeedVipBackground() {
        return Integer.valueOf(R.drawable.class_schedule_day_app_widget_2x2_preview_image);
    }

    @Override
    public final String getTitle() {
        Context app = AppHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = app.getString(R.string.today_class_schedule_appwidget_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        long currentTimeMillis = System.currentTimeMillis();
        // The M/d pattern is not zero-padded, so month 3, day 7 gives 3/7. The default locale and
        // time zone apply.
        String format = new SimpleDateFormat("M/d").format(new Date(currentTimeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return string + " " + format;
    }
}
