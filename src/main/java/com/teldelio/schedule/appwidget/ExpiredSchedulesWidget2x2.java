/*
 * Configures the shared 2x2 schedule-list widget for expired schedules by answering the hooks of
 * BaseScheduleListWidget2x2. These hooks cover which RemoteViewsService feeds the list, the key
 * strings, the action names for item, eyes and update clicks, the texts shown, and the VIP flags.
 * The key strings repeat those of ExpiredSchedulesRemoteViewsFactory2x2, which that service
 * creates, so the provider and the list factory must be edited together. Texts are read through
 * the global AppHolder.app context.
 */
package com.teldelio.schedule.appwidget;

import android.content.Context;

import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListWidget2x2;

import unnamed.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiredSchedulesWidget2x2 extends BaseScheduleListWidget2x2<ExpiredScheduleListRemoteViewsService2x2> {

    /**
     * These action strings are repeated as literals in the matching getServiceIntentAction methods
     * below, and the two copies must stay equal. They differ from the 4x2 widget's strings, which
     * carry a _4x2 part.
     */
    public static final String ACTION_SCHEDULE_ITEM_CLICK = "expired_schedules_app_widget_action_schedule_item_click";

    public static final String ACTION_EYES_CLICK = "expired_schedules_app_widget_action_eyes_click";

    public static final String ACTION_UPDATE_BY_CLICK = "expired_schedules_app_widget_action_update_by_click";

    /**
     * Same text that getIsCheckingKey returns here and in the matching factory.
     */
    public static final String KEY_IS_CHECKING = "key_expired_schedules_widget_2x2_is_checking";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Returns 0 as the start bound, and getQuerySchedulesEndTime returns 0 too. This widget
     * computes no time window and instead reports isQueryExpiredSchedulesList as true.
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
     * The service named here creates ExpiredSchedulesRemoteViewsFactory2x2, whose keys equal the
     * three returned below.
     */
    @Override
    public Class<ExpiredScheduleListRemoteViewsService2x2> getListRemoteViewsServiceClazz() {
        return ExpiredScheduleListRemoteViewsService2x2.class;
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "expired_schedules_cache";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "expired_schedules_eye_close";
    }

    @Override
    public String getIsCheckingKey() {
        return "key_expired_schedules_widget_2x2_is_checking";
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return "expired_schedules_app_widget_action_schedule_item_click";
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return "expired_schedules_app_widget_action_eyes_click";
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return "expired_schedules_app_widget_action_update_by_click";
    }

    @Override
    public String getAppWidgetTitle() {
        int appwidget_title = com.mirato.schedule.R.string.appwidget_title_schedule;
        // AppHolder.app must be set before any text getter runs, or the getString call fails. The
        // not-null check throws if getString returns null.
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
     * Returns the boxed resource id of the 2x2 preview drawable. needVip returns true just below.
     */
    @Override
    public Integer needVipBg() {
        return com.mirato.schedule.R.drawable.expired_schedules_appwidget_2x2_preview_image;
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
