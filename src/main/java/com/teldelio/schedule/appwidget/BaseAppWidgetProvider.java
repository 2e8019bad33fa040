/*
 * Holds constants shared by the schedule app widgets: broadcast action names, intent extra keys
 * for a clicked schedule item, and request codes. The class is abstract and adds no behaviour to
 * AppWidgetProvider, so subclasses inherit only these values.
 */
package com.teldelio.schedule.appwidget;

import android.appwidget.AppWidgetProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    public static final String ACTION_UPDATE = "schedules_app_widget_action_update";

    public static final String EXTRA_SCHEDULE_ITEM_CLICK_TYPE = "schedules_app_widget_extra_schedule_item_click_type";

    public static final String EXTRA_SCHEDULE_ITEM_CLICK_SCHEDULE_ID = "schedules_app_widget_extra_schedule_item_click_schedule_id";

    public static final String ACTION_WEEK_BEGIN_CHANGED = "schedules_app_widget_week_begin_changed";

    public static final String ACTION_IS_SHOW_LUNAR_CHANGED = "schedules_app_widget_is_show_lunar_changed";

    public static final String ACTION_VIP_CHANGED = "schedules_app_widget_vip_changed";

    /**
     * The six request codes take the distinct values 0 through 5, so each one can be told apart
     * from the others by its value alone.
     */
    public static final int REQUEST_CODE_LAUNCH = 0;

    public static final int REQUEST_CODE_OPEN_ADD_SCHEDULE_PAGE = 1;

    public static final int REQUEST_CODE_OPEN_PURCHASE_VIP_PAGE = 2;

    public static final int REQUEST_CODE_OPEN_ADD_TODO_PAGE = 3;

    public static final int REQUEST_CODE_LAUNCH2 = 4;

    public static final int REQUEST_CODE_LAUNCH3 = 5;

    /**
     * This is the single Companion instance. It holds no state, and its marker-taking constructor
     * only delegates to the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

    }

}
