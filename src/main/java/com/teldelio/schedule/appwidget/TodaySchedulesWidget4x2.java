/*
 * Configures a 4x2 home-screen widget that lists the schedules of the current day by overriding
 * the getters its generic base widget reads. These supply string resources for the title, subtitle
 * and empty hint, intent action names, preference and cache keys, the list service class, and the
 * query time window. The window starts at local midnight today and ends at the next midnight.
 * needVip returns true, and needVipBg names the preview drawable to show.
 */
package com.teldelio.schedule.appwidget;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist4x2.BaseScheduleListWidget4x2;

import java.util.Calendar;

import unnamed.AppHolder;

/**
 * 今天日程类型桌面小部件 4x2
 */
public final class TodaySchedulesWidget4x2
        extends BaseScheduleListWidget4x2<TodayScheduleListRemoteViewsService4x2> {

    /**
     * Each key and action value differs from the matching constants of the other widgets in this
     * package, so every widget has its own names.
     */
    public static final String KEY_IS_CHECKING = "key_today_schedules_widget_4x2_is_checking";
    public static final String ACTION_UPDATE_BY_CLICK = "today_schedules_app_widget_4x2_action_update_by_click";
    public static final String ACTION_SCHEDULE_ITEM_CLICK = "today_schedules_app_widget_4x2_action_schedule_item_click";
    public static final String ACTION_EYES_CLICK = "today_schedules_app_widget_4x2_action_eyes_click";
    public static final Companion Companion = new Companion();

    @Override
    public String getNoDataHint() {
        return AppHolder.app.getString(R.string.today_schedules_widget_no_data_hint);
    }

    @Override
    public String getIsCheckingKey() {
        return KEY_IS_CHECKING;
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return ACTION_UPDATE_BY_CLICK;
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return ACTION_SCHEDULE_ITEM_CLICK;
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        return ACTION_EYES_CLICK;
    }

    @Override
    public String getAppWidgetTitle() {
        return AppHolder.app.getString(R.string.appwidget_title_schedule);
    }

    @Override
    public String getAppWidgetSubTitle() {
        return AppHolder.app.getString(R.string.today_schedules_widget_title);
    }

    @Override
    public Class<TodayScheduleListRemoteViewsService4x2> getListRemoteViewsServiceClazz() {
        return TodayScheduleListRemoteViewsService4x2.class;
    }

    @Override
    public long getQuerySchedulesFromTime() {
        // Start of the window is now with hour, minute, second and millisecond all set to zero,
        // which gives the local midnight that began today. For example, 15:42:07.300 becomes
        // 00:00:00.000 of the same day.
        final Calendar fromCalendar = Registry.newCalendarWithField(System.currentTimeMillis(), Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        return Registry.setFieldsAndGetMillis(fromCalendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }

    @Override
    public long getQuerySchedulesEndTime() {
        // End of the window is the midnight that starts tomorrow, so the range covers one whole
        // local day.
        final Calendar endTimeCalendar = Calendar.getInstance();
        endTimeCalendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.add rolls over month and year ends, so 23:30 on the last day of a month moves
        // to the 1st of the next month before the time is zeroed.
        endTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);
        endTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endTimeCalendar.set(Calendar.MINUTE, 0);
        return Registry.setFieldsAndGetMillis(endTimeCalendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        // This differs from the 2x2 widgets' keys, so each widget stores its own eye state and
        // cache.
        return "today_schedules_4x2_eye_close";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "today_schedules_4x2_cache";
    }

    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public Integer needVipBg() {
        return R.drawable.today_schedules_appwidget_4x2_preview_image;
    }

    /**
     * Empty holder with a private constructor. Its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
