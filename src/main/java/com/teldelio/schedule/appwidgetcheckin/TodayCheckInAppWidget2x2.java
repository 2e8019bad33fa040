/*
 * Provider for the 2x2 today check-in widget that routes each refresh into doUpdate. doUpdate
 * passes a new TodayCheckInAppWidgetUpdater, with the click flag, to CoroutineLauncher.launch on
 * DispatcherProvider's scope. The by-click action sets the flag to true, while the plain update
 * action and system updates set it to false.
 */
package com.teldelio.schedule.appwidgetcheckin;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TodayCheckInAppWidgetUpdater;

public final class TodayCheckInAppWidget2x2 extends BaseCheckInAppWidgetProvider {
    public final void doUpdate(Context context, boolean byClick) {
        CoroutineLauncher.launch(DispatcherProvider.scope(), null, new TodayCheckInAppWidgetUpdater(this, context, byClick, null), 3);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The parent is AppWidgetProvider, so a system update broadcast reaches onUpdate through
        // this call. Its action then matches neither custom branch below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            // Switch on the action; the hash codes are those of the two action strings.
            int hashCode = action.hashCode();
            if (hashCode != 577155768) {
                // A hash match alone is not enough; equals rules out a different string that
                // happens to share the hash code.
                if (hashCode == 1207395655 && action.equals("check_in_app_widget_action_update_by_click")) {
                    doUpdate(context, true);
                    return;
                }
                return;
            }
            if (action.equals("check_in_app_widget_action_update")) {
                doUpdate(context, false);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // appWidgetIds are not passed on, so doUpdate runs once per call however many ids arrive.
        doUpdate(context, false);
    }
}
