/*
 * Configures the shared 4x2 schedule-list widget for expired schedules through the hooks of
 * BaseScheduleListWidget4x2. It names ExpiredScheduleListRemoteViewsService4x2 as the list's
 * service, returns the key strings and click action names, reads display texts through
 * AppHolder.app, and answers the VIP and expired-list flags. Its three key strings are copied in
 * ExpiredSchedulesRemoteViewsFactory4x2, so both classes must change together. Every string
 * carries a _4x2 part to keep it apart from the 2x2 widget.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListWidget4x2;

import unnamed.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiredSchedulesWidget4x2 extends BaseScheduleListWidget4x2<ExpiredScheduleListRemoteViewsService4x2> {

    /**
     * Each action constant is repeated as a literal in its getServiceIntentAction method below,
     * and the two copies must stay identical.
     */
    public static final String ACTION_SCHEDULE_ITEM_CLICK = "expired_schedules_app_widget_4x2_action_schedule_item_click";

    public static final String ACTION_EYES_CLICK = "expired_schedules_app_widget_4x2_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "expired_schedules_app_widget_4x2_action_update_by_click";

    /**
     * Equals the getIsCheckingKey value in this class and in
     * ExpiredSchedulesRemoteViewsFactory4x2.
     */
    public static final String KEY_IS_CHECKING = "key_expired_schedules_widget_4x2_is_checking";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Both bounds are 0. No time window is built here, and isQueryExpiredSchedulesList answers
     * true further down.
     */
    @Override
    public long getQuerySchedulesFromTime() {
        return 0L;
    }

    @Override
    public long getQuerySchedulesEndTime() {
        return 0L;
    }

    /**
     * This service creates ExpiredSchedulesRemoteViewsFactory4x2, which returns the same three
     * keys as the methods below.
     */
    @Override
    public Class<ExpiredScheduleListRemoteViewsService4x2> getListRemoteViewsServiceClazz() {
        return ExpiredScheduleListRemoteViewsService4x2.class;
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "expired_schedules_4x2_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "expired_schedules_4x2_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_expired_schedules_widget_4x2_is_checking";
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return "expired_schedules_app_widget_4x2_action_schedule_item_click";
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return "expired_schedules_app_widget_4x2_action_eyes_click";
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return "expired_schedules_app_widget_4x2_action_update_by_click";
    }

    @Override
    public String getAppWidgetTitle() {
        int appwidget_title = com.mirato.schedule.R.string.appwidget_title_schedule;
        // Depends on AppHolder.app being initialised before the call, since getString is invoked
        // on it directly. A null result from getString throws at the check.
        Context app = AppHolder.app;
        String string = app.getString(appwidget_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String getAppWidgetSubTitle() {
        int expired_schedules_widget_title = com.mirato.schedule.R.string.expired_schedules_widget_title;
        Context app = AppHolder.app;
        String string = app.getString(expired_schedules_widget_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String getNoDataHint() {
        int expired_schedules_widget_no_data_hint = com.mirato.schedule.R.string.expired_schedules_widget_no_data_hint;
        Context app = AppHolder.app;
        String string = app.getString(expired_schedules_widget_no_data_hint);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Gives the boxed resource id of the 4x2 preview drawable, next to needVip, which returns
     * true.
     */
    @Override
    public Integer needVipBg() {
        return com.mirato.schedule.R.drawable.expired_schedules_appwidget_4x2_preview_image;
    }

    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public boolean isQueryExpiredSchedulesList() {
        return true;
    }

}
