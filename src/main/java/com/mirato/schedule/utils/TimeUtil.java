/*
 * Converts between epoch milliseconds and the text shown for schedules. Calendar-day distances
 * become localized labels such as today or yesterday, and fixed patterns format and parse dates in
 * the default time zone. Reminder codes become trigger times, and sync ages become minutes, hours
 * or days ago. Localized strings come from the Application in AppModel, and all day distances go
 * through getDayInterval.
 */
package com.mirato.schedule.utils;

import android.content.res.Resources;

import com.mirato.schedule.R;
import com.mirato.schedule.common.model.AppModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 与时间相关的处理工具类.
 */
public class TimeUtil {
    /**
     * Computed in int arithmetic before widening; the largest value, one day, is 86,400,000 and
     * fits in an int.
     */
    public static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    public static final long ONE_HOUR_MILLIS = 1000 * 60 * 60;
    public static final long HALF_HOUR_MILLIS = 1000 * 60 * 30;
    public static final long TEN_MINUTE_MILLS = 1000 * 60 * 10;
    public static final long MINUTE_MILLIS = 1000 * 60;
    public static final long TWO_HOUR_MILLIS = 1000 * 60 * 60 * 2;

    public static String getDayNearby(long beginTime, long tarDay) {
        return getDayNearby(beginTime, tarDay, false);
    }

    public static String getBrefDayNearby(long beginTime, long tarDay) {
        return getDayNearby(beginTime, tarDay, true);
    }

    private static String getDayNearby(long beginTime, long tarDay, boolean bref) {
        // Labels exist only for distances from -2 to 2 calendar days; any other distance gives an
        // empty string, and bref picks the short form of each label.
        long distanceDay = getDayInterval(tarDay, beginTime);
        String tarDayStr = "";
        if (distanceDay == 0) {
            tarDayStr = bref ? AppModel.application.getString(R.string.bref_today) : AppModel.application.getString(R.string.today);
        } else if (distanceDay == 1) {
            tarDayStr = bref ? AppModel.application.getString(R.string.bref_tomorrow) : AppModel.application.getString(R.string.tomorrow);
        } else if (distanceDay == 2) {
            tarDayStr = bref ? AppModel.application.getString(R.string.bref_day_after_tomorrow) : AppModel.application.getString(R.string.day_after_tomorrow);
        } else if (distanceDay == -1) {
            tarDayStr = bref ? AppModel.application.getString(R.string.bref_yesterday) : AppModel.application.getString(R.string.yesterday);
        } else if (distanceDay == -2) {
            tarDayStr = bref ? AppModel.application.getString(R.string.bref_day_before_yesterday) : AppModel.application.getString(R.string.day_before_yesterday);
        }
        return tarDayStr;
    }

    public static long getDayInterval(long tarDay, long beginTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(tarDay);
        // Both times are moved to midnight of their own day, so only the calendar date counts;
        // e.g. 23:00 today and 09:00 tomorrow are one day apart though only ten hours separate
        // them.
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);

        Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(beginTime);
        beginCal.set(Calendar.HOUR_OF_DAY, 00);
        beginCal.set(Calendar.MINUTE, 00);
        beginCal.set(Calendar.SECOND, 00);

        long timeInterval = cal.getTimeInMillis() - beginCal.getTimeInMillis();
        double result = timeInterval * 1.0 / (ONE_DAY_MILLIS);

        // Rounding instead of truncating absorbs the milliseconds left unset and the 23- or
        // 25-hour days around clock changes, e.g. 23/24 of a day rounds to 1.
        return Math.round(result);
    }

    public static long transferToTimeMills(String timeStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d HH:mm");
        long timeMills = 0;
        try {
            // A parse failure is logged and 0 is returned.
            Date date = dateFormat.parse(timeStr);
            timeMills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMills;
    }

    public static long transferToTimeMills2(String timeStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long timeMills = 0;
        try {
            // Works like transferToTimeMills, but with the zero-padded pattern that
            // transferToDateTime3 formats with.
            Date date = dateFormat.parse(timeStr);
            timeMills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMills;
    }

    public static String transferToDateTime(long timeMills) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d HH:mm");
        return dateFormat.format(new Date(timeMills));
    }

    public static String transferToDateTime2(long timeMills) {
        String year = AppModel.application.getString(R.string.year);
        String month = AppModel.application.getString(R.string.month);
        String day = AppModel.application.getString(R.string.day);
        String hour = AppModel.application.getString(R.string.hour);
        String minute = AppModel.application.getString(R.string.minute);
        // The unit words sit between the pattern letters, so the output reads year, month, day,
        // hour and minute, each followed by its localized unit, with month and day unpadded.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy" + year + "M" + month + "d" + day + " HH"
                + hour + "mm" + minute);
        return dateFormat.format(new Date(timeMills));
    }

    public static String transferToDateTime3(long timeMills) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(new Date(timeMills));
    }

    public static String transferToWeekDayName(long timeMills) {
        Resources res = AppModel.application.getResources();
        String[] weekDayAarray = {res.getString(R.string.sunday), res.getString(R.string.monday),
                res.getString(R.string.tuesday),
                res.getString(R.string.wednesday), res.getString(R.string.thursday),
                res.getString(R.string.friday),
                res.getString(R.string.saturday)};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMills);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the Sunday-first
        // array.
        return weekDayAarray[weekDay - 1];
    }

    public static String transferToDate(long timeMills) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
        return dateFormat.format(new Date(timeMills));
    }

    public static String transferToTime(long timeMills) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(new Date(timeMills));
    }

    public static long getTomorrowNoonTime() {
        // Adds 24 hours to now and then sets the clock to 12:00:00, giving noon of the next
        // calendar day.
        long tomorrowTime = System.currentTimeMillis() + ONE_DAY_MILLIS;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(tomorrowTime);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long getRemindTimeMillis(long scheduleTime, int remindTime) {
        long remindTimeMills = 0;
        // Reminder codes: 10 fires at the schedule time, 20 ten minutes before, 30 half an hour
        // before, 40 one hour, 50 two hours and 60 one day before; e.g. code 30 gives scheduleTime
        // - 1,800,000. Any other code returns 0.
        switch (remindTime) {
            case 10:
                remindTimeMills = scheduleTime;
                break;
            case 20:
                remindTimeMills = scheduleTime - TEN_MINUTE_MILLS;
                break;
            case 30:
                remindTimeMills = scheduleTime - HALF_HOUR_MILLIS;
                break;
            case 40:
                remindTimeMills = scheduleTime - ONE_HOUR_MILLIS;
                break;
            case 50:
                remindTimeMills = scheduleTime - TWO_HOUR_MILLIS;
                break;
            case 60:
                remindTimeMills = scheduleTime - ONE_DAY_MILLIS;
                break;
            default:
        }
        return remindTimeMills;
    }

    public static String getLastSyncTimeStr(long lastSyncTime) {
        String syncTimeStr = null;
        // A time of 0 or less means there has been no sync yet and gives null.
        if (lastSyncTime > 0) {
            long now = System.currentTimeMillis();
            // A sync time in the future counts as no time having passed.
            long localTimeInterval = now > lastSyncTime ? now - lastSyncTime : 0;
            if (localTimeInterval < ONE_HOUR_MILLIS) {
                long syncBeforeMinutes = localTimeInterval / MINUTE_MILLIS;
                // Anything under a minute is still shown as 1 minute, e.g. 25 seconds gives 1; 90
                // minutes falls into the hour branch and gives 1.
                if (syncBeforeMinutes == 0) {
                    syncBeforeMinutes = 1;
                }
                syncTimeStr = syncBeforeMinutes + AppModel.application.getString(R.string.sync_before_minutes);
            } else if (localTimeInterval < ONE_DAY_MILLIS) {
                long syncBeforeHoures = localTimeInterval / ONE_HOUR_MILLIS;
                syncTimeStr = syncBeforeHoures + AppModel.application.getString(R.string.sync_before_houres);
            } else {
                // From one day on, calendar days are counted instead of 24-hour spans, e.g. a sync
                // 30 hours before 10:00 happened at 04:00 on the previous day and shows 1.
                long syncBeforeDays = TimeUtil.getDayInterval(now, lastSyncTime);
                syncTimeStr = syncBeforeDays + AppModel.application.getString(R.string.sync_before_days);
            }
        }
        return syncTimeStr;
    }
}
