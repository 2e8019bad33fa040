/*
 * Resolves the colour against the activity's theme and then sets it on the window; the themed
 * getColor call needs API 23 or later.
 */
package com.mirato.schedule.utils;

import android.app.Activity;

public class StatusBarUtils {

    /** Tints the status bar with a colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes, activity.getTheme()));
    }
}
