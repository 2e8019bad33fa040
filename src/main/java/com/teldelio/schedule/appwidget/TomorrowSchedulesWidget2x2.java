/*
 * Configures a 2x2 widget that lists tomorrow's schedules. It supplies string resources, intent
 * actions, keys, the list service class and a query window from the midnight that starts tomorrow
 * to the midnight that starts the day after. Its checking key constant and its eye-close and cache
 * strings are the same ones TomorrowSchedulesRemoteViewsFactory2x2 uses. needVip and needVipBg are
 * not overridden here.
 */
package com.teldelio.schedule.appwidget;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListWidget2x2;

import java.util.Calendar;

import unnamed.AppHolder;

/**
 * 明天日程类型桌面小部件 2x2
 */
public final class TomorrowSchedulesWidget2x2
        extends BaseScheduleListWidget2x2<TomorrowScheduleListRemoteViewsService2x2> {

    /**
     * TomorrowSchedulesRemoteViewsFactory2x2 returns this constant as its checking key.
     */
    public static final String KEY_IS_CHECKING = "key_tomorrow_schedules_widget_2x2_is_checking";
    public static final String ACTION_UPDATE_BY_CLICK = "tomorrow_schedules_app_widget_action_update_by_click";
    public static final String ACTION_SCHEDULE_ITEM_CLICK = "tomorrow_schedules_app_widget_action_schedule_item_click";
    public static final String ACTION_EYES_CLICK = "tomorrow_schedules_app_widget_action_eyes_click";
    public static final Companion Companion = new Companion();

    @Override
    public String getNoDataHint() {
        return AppHolder.app.getString(R.string.tomorrow_schedules_widget_no_data_hint);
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
        return AppHolder.app.getString(R.string.tomorrow_schedules_widget_title);
    }

    @Override
    public Class<TomorrowScheduleListRemoteViewsService2x2> getListRemoteViewsServiceClazz() {
        return TomorrowScheduleListRemoteViewsService2x2.class;
    }

    @Override
    public long getQuerySchedulesFromTime() {
        final long currentTime = System.currentTimeMillis();
        final Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(currentTime);
        // The day is moved forward before the time fields are zeroed, so the result is midnight at
        // the start of tomorrow. Calendar.add rolls over month and year ends, so a call late on
        // the last day of a month gives 00:00 on the 1st of the next month.
        fromCalendar.add(Calendar.DAY_OF_MONTH, 1);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        return Registry.setFieldsAndGetMillis(fromCalendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }

    @Override
    public long getQuerySchedulesEndTime() {
        final long currentTime = System.currentTimeMillis();
        final Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(currentTime);
        // This repeats the start calculation so that the end is measured from the same midnight.
        fromCalendar.add(Calendar.DAY_OF_MONTH, 1);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        final long fromTime = Registry.setFieldsAndGetMillis(fromCalendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);

        final Calendar endTimeCalendar = Calendar.getInstance();
        endTimeCalendar.setTimeInMillis(fromTime);
        // Adding one calendar day keeps the wall-clock midnight. On a daylight-saving change day
        // the span is therefore 23 or 25 hours rather than exactly 24.
        endTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return endTimeCalendar.getTimeInMillis();
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        // Same eye-close and cache strings as TomorrowSchedulesRemoteViewsFactory2x2, so the
        // widget and its list share stored state.
        return "tomorrow_schedules_eye_close";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "tomorrow_schedules_cache";
    }

    /**
     * Empty holder with a private constructor. Its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
