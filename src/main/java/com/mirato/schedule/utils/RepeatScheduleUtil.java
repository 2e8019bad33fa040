/*
 * Moves the current account's repeating schedules forward to their next occurrence, keeping each
 * one's time of day. generateNextRepatBeginTime picks the next future weekday whose bit is set in
 * the repeat mask. Schedules that moved are reset to unfinished, marked unsubmitted and written
 * back in one batch.
 */
package com.mirato.schedule.utils;

import android.text.format.DateUtils;

import com.mirato.schedule.common.model.AccountModel;
import com.mirato.schedule.db.ScheduleTbl;
import com.mirato.schedule.db.bean.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RepeatScheduleUtil {

    public static void updateRepeatScheduleDb() {
        List<Schedule> list = ScheduleTbl.getInstance().selectRepeatSchedules(
                AccountModel.INSTANCE.getUsernameMD5L16());
        if (list != null) {
            List<Schedule> needUpadteList = new ArrayList<Schedule>();
            long now = System.currentTimeMillis();
            for (Schedule schedule : list) {
                long oldBeginTime = schedule.getBeginTime();
                long newBeginTime = generateNextRepatBeginTime(oldBeginTime, now, schedule.getRepeat());
                // Only schedules whose begin time actually moves are written; an unchanged time
                // means the schedule is already at its next slot or no weekday bit is set.
                if (newBeginTime != oldBeginTime) {
                    schedule.setStatus(Schedule.STATUS_UNFINISHED);
                    schedule.setBeginTime(newBeginTime);
                    needUpadteList.add(schedule);
                    schedule.setSubmited(false);
                }
            }
            if (needUpadteList.size() > 0) {
                ScheduleTbl.getInstance().batchUpdate(
                        AccountModel.INSTANCE.getUsernameMD5L16(), needUpadteList);
            }
        }
    }

    public static int mergeRepeat(int oldDayFlag, int newDayFlag) {
        return oldDayFlag | newDayFlag;
    }

    public static boolean containRepeat(int repeat, int repeatFlag) {
        // True only when every bit of repeatFlag is already set in repeat; e.g. repeat 34 (2|32)
        // contains 32 but not 4.
        return (repeatFlag | repeat) == repeat;
    }

    public static long generateNextRepatBeginTime(long oldBeginTime, long now, int repeat) {
        // 周一到周日对应的重复标志位
        int[] repeatFlag = {2, 4, 8, 16, 32, 64, 1};
        long result = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Calendar numbers Sunday as 1, so after subtracting 1 Sunday is 0 and is moved to 7,
        // giving Monday=1 to Sunday=7 as indexes into repeatFlag.
        int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (today == 0) {
            today = 7;
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        long dayBegin = 0;
        // Takes the time of day from oldBeginTime and the date from now, so every candidate below
        // keeps the schedule's clock time.
        calendar.setTimeInMillis(oldBeginTime);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        dayBegin = calendar.getTimeInMillis();
        for (int i = 1; i <= 7; i++) {
            // First pass scans today through Sunday; e.g. on Wednesday (today=3) with repeat 34,
            // Monday is skipped and Friday (i=5) gives dayBegin plus 2 days. A slot today counts
            // only if its time is still after now.
            if (result == 0 && today <= i && containRepeat(repeat, repeatFlag[i - 1])) {
                long itemBeginTm = dayBegin + (i - today) * DateUtils.DAY_IN_MILLIS;
                if (itemBeginTm > now) {
                    result = itemBeginTm;
                }
            }
        }
        if (result == 0) {
            // Second pass starts at next Monday, 8 - today days ahead; with repeat 2 on a
            // Wednesday, that is dayBegin plus 5 days.
            long nextBegin = dayBegin + (7 - today + 1) * DateUtils.DAY_IN_MILLIS;
            for (int i = 1; i <= 7; i++) {
                if (result == 0 && containRepeat(repeat, repeatFlag[i - 1])) {
                    long itemBeginTm = nextBegin + (i - 1) * DateUtils.DAY_IN_MILLIS;
                    if (itemBeginTm > now) {
                        result = itemBeginTm;
                    }
                }
            }
        }
        // Reached when repeat has none of the seven weekday bits, so the begin time stays as it
        // was.
        if (result == 0) {
            result = oldBeginTime;

        }
        return result;
    }

}
