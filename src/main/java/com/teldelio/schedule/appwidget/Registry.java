/*
 * Two Calendar helpers for the widgets' query ranges: one builds a fresh calendar at a given
 * instant with one field overwritten, the other overwrites two fields of a calendar and reads back
 * the resulting instant.
 */
package com.teldelio.schedule.appwidget;

import java.util.Calendar;

/**
 * Calendar steps the list widgets use to compute their query ranges.
 */
final class Registry {

    private Registry() { }

    static Calendar newCalendarWithField(long timeInMillis, int field, int value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(field, value);
        return calendar;
    }

    /**
     * The caller's calendar is changed in place, first field before second, and out-of-range
     * values roll over under the default lenient rules.
     */
    static long setFieldsAndGetMillis(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTimeInMillis();
    }
}
