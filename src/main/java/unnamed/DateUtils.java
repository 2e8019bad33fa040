/*
 * Converts millisecond timestamps into calendar values and display text, all in the device's
 * default time zone and locale. addDays is the base step that formatRelativeDay and
 * isNextDayMidnight build on, shifting by calendar days rather than fixed 24-hour spans, and
 * isSameDay supplies the day comparison for the relative labels. formatRelativeDay and weekdayName
 * read localized strings through AppHolder.app, so that field must be set before either is called,
 * or they throw a Kotlin uninitialized-property exception. Every method creates its own Calendar
 * or formatter, so no instance is shared between calls.
 */
package unnamed;

import android.content.Context;

import com.mirato.schedule.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtils {

    /**
     * Calendar.add on DATE rolls month and year over and keeps local wall-clock time across
     * daylight-saving changes; adding 1 to the last day of a month lands on the first of the next,
     * and a negative count moves backwards.
     */
    public static long addDays(int days, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    public static String formatDate(long timestamp, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // A new SimpleDateFormat per call keeps the non-thread-safe formatter from being shared;
        // an invalid pattern throws IllegalArgumentException.
        String format = new SimpleDateFormat(pattern).format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Labels a timestamp as today, tomorrow or yesterday relative to the current clock, checked in
     * that order, and returns an empty string for any other day.
     */
    public static String formatRelativeDay(long timestamp) {
        String string;
        long currentTimeMillis = System.currentTimeMillis();
        if (isSameDay(currentTimeMillis, timestamp)) {
            int brief_today = R.string.brief_today;
            Context context = AppHolder.app;
            // The app context stays null until the application assigns it; the helper always
            // throws, so the throw null after it is never reached.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            string = context.getString(brief_today);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else if (isSameDay(addDays(1, currentTimeMillis), timestamp)) {
            int brief_tomorrow = R.string.brief_tomorrow;
            Context context2 = AppHolder.app;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            string = context2.getString(brief_tomorrow);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else if (isSameDay(addDays(-1, currentTimeMillis), timestamp)) {
            int brief_yesterday = R.string.brief_yesterday;
            Context context3 = AppHolder.app;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            string = context3.getString(brief_yesterday);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = "";
        }
        return string;
    }

    /**
     * Returns midnight on the Monday of the week holding the timestamp, treating Monday as the
     * first day, so a Sunday maps back six days rather than forward one.
     */
    public static long startOfWeek(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // 2 is Calendar.MONDAY; it is set before the day-of-week change so the week being resolved
        // runs Monday to Sunday.
        calendar.setFirstDayOfWeek(2);
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        // Clearing hour through millisecond moves the result to local midnight of that Monday.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Picks the localized weekday name for the timestamp's local day of week; every named branch
     * needs AppHolder.app to be set.
     */
    public static String weekdayName(long timestamp) {
        String string;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                int sunday = R.string.sunday;
                Context context = AppHolder.app;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                string = context.getString(sunday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case Calendar.MONDAY:
                int monday = R.string.monday;
                Context context2 = AppHolder.app;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                string = context2.getString(monday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case Calendar.TUESDAY:
                int tuesday = R.string.tuesday;
                Context context3 = AppHolder.app;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                string = context3.getString(tuesday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case Calendar.WEDNESDAY:
                int wednesday = R.string.wednesday;
                Context context4 = AppHolder.app;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                string = context4.getString(wednesday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case Calendar.THURSDAY:
                int thursday = R.string.thursday;
                Context context5 = AppHolder.app;
                if (context5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                string = context5.getString(thursday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case Calendar.FRIDAY:
                int friday = R.string.friday;
                Context context6 = AppHolder.app;
                if (context6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                string = context6.getString(friday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case Calendar.SATURDAY:
                int saturday = R.string.saturday;
                Context context7 = AppHolder.app;
                if (context7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                string = context7.getString(saturday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            // Calendar yields only SUNDAY through SATURDAY for this field, so this empty result
            // covers values outside those seven.
            default:
                string = "";
                break;
        }
        return string;
    }

    /**
     * Tests whether an event spans one whole day from midnight: the start must read 00:00 and the
     * end must equal the start plus one calendar day. Both compare at minute precision, so seconds
     * are ignored; a start at 00:00 with an end at 00:00 the next day gives true, while an end at
     * 23:59 the same day gives false.
     */
    public static boolean isNextDayMidnight(long startTime, long endTime) {
        String formatDate = formatDate(startTime, "yyyy-MM-dd HH:mm");
        String formatDate2 = formatDate(addDays(1, startTime), "yyyy-MM-dd HH:mm");
        String formatDate3 = formatDate(endTime, "yyyy-MM-dd HH:mm");
        return formatDate.endsWith("00:00") && formatDate2.equals(formatDate3);
    }

    /**
     * Two instants are the same day when local year, month and day of month all match; checking
     * the year stops the same date in different years from matching.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp2);
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Like isSameDay without the day field, so any two instants in one local month of one year
     * match.
     */
    public static boolean isSameMonth(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp2);
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

}
