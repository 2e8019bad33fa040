/*
 * Extension-style helpers take the provider as their first argument and ask AppWidgetManager which
 * widget instances of that provider's class are placed. hasInstalledInstances builds on
 * getInstalledAppWidgetIds, so both share its empty-array fallback.
 */
package com.teldelio.schedule.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class BaseAppWidgetProviderKt {

    /**
     * Looks up ids for the ComponentName of the provider's runtime class, so a subclass gets the
     * ids of its own widgets. A null manager or a null id array gives an empty array, so callers
     * never get null. A null argument throws.
     */
    public static final int[] getInstalledAppWidgetIds(AppWidgetProvider appWidgetProvider, final Context context) {
        Intrinsics.checkNotNullParameter(appWidgetProvider, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager != null) {
            int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, appWidgetProvider.getClass()));
            if (appWidgetIds != null) return appWidgetIds;
        }
        return new int[0];
    }

    public static final boolean hasInstalledInstances(AppWidgetProvider appWidgetProvider, final Context context) {
        Intrinsics.checkNotNullParameter(appWidgetProvider, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // True only when at least one id came back. An empty array, including the fallback, gives
        // false.
        return !(getInstalledAppWidgetIds(appWidgetProvider, context).length == 0);
    }

}
