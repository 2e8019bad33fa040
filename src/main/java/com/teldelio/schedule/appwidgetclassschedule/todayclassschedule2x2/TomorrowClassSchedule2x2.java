/*
 * Supplies BaseTodayClassSchedule2x2 with the settings for a 2x2 widget of tomorrow's classes. It
 * shares the today layout but has its own cache key, service, action, hint and preview. Its title
 * is dated one calendar day ahead of the current clock and is computed fresh on each call. Like
 * the other text methods, it needs AppHolder.app to be set.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2;

import android.content.Context;

import com.mirato.schedule.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TomorrowClassSchedule2x2Companion;

public class TomorrowClassSchedule2x2 extends BaseTodayClassSchedule2x2<TomorrowClassScheduleListRemoteViewsService2x2> {
    public static final TomorrowClassSchedule2x2Companion Companion = new TomorrowClassSchedule2x2Companion();

    @Override
    public final int getLayoutId() {
        return R.layout.appwidget_today_class_schedule_2x2;
    }

    @Override
    public final String getDayClassesCacheKey() {
        return "tomorrow_class_schedule_2x2_cache";
    }

    @Override
    public final Class getTargetActivityClass() {
        return TomorrowClassScheduleListRemoteViewsService2x2.class;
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
    public final String getUpdateAction() {
        return "tomorrow_class_schedule_app_widget_2x2_action_update_by_click";
    }

    @Override
    public final Integer getNeedVipBackground() {
        return Integer.valueOf(R.drawable.class_schedule_tomorrow_app_widget_2x2_preview_image);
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
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(currentTimeMillis);
        // Field 5 is Calendar.DATE, so adding 1 rolls over month and year ends; for example, day
        // 31 of month 12 becomes 1/1.
        instance.add(5, 1);
        long timeInMillis = instance.getTimeInMillis();
        // The date is formatted without zero-padding in the default locale, so month 4, day 9
        // gives 4/9.
        String format = new SimpleDateFormat("M/d").format(new Date(timeInMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return string + " " + format;
    }
}
