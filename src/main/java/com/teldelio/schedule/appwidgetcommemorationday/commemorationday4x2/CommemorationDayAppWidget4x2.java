/*
 * Refreshes the 4x2 commemoration-day widget by launching a CommemorationDayWidgetUpdater4x2 job
 * when the system requests an update or a custom update action arrives. A click-triggered refresh
 * passes true to the job; a system or plain update passes false.
 */
package com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.teldelio.schedule.appwidgetcommemorationday.BaseCommemorationDayAppWidgetProvider;

import unnamed.CoroutineLauncher;
import unnamed.CommemorationDayWidgetUpdater4x2;
import unnamed.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;

public final class CommemorationDayAppWidget4x2 extends BaseCommemorationDayAppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        doUpdate(context, false);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Calling the base first lets standard widget broadcasts reach onUpdate, so a system
        // update starts doUpdate there and then falls through the action checks below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            // Each branch confirms the hash match with equals, so an unrelated action with a
            // colliding hash is ignored.
            int hashCode = action.hashCode();
            if (hashCode != -1873403975) {
                if (hashCode == 1348208998 && action.equals("commemoration_day_app_widget_action_update_by_click")) {
                    doUpdate(context, true);
                    return;
                }
                return;
            }
            if (action.equals("commemoration_day_app_widget_action_update")) {
                doUpdate(context, false);
            }
        }
    }

    public final void doUpdate(Context context, boolean z) {
        CoroutineLauncher.launch(DispatcherProvider.scope(), null, new CommemorationDayWidgetUpdater4x2(this, context, z, null), 3);
    }
}
