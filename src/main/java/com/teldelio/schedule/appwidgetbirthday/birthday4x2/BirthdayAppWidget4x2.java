/*
 * Provider for the 4x2 birthday widget that sends every refresh to doUpdate. doUpdate hands a
 * BirthdayAppWidget4x2Updater to CoroutineLauncher.launch on DispatcherProvider's scope. The
 * system's onUpdate callback passes false as the click flag. Of the two custom broadcast actions,
 * the by-click action passes true and the plain update action passes false.
 */
package com.teldelio.schedule.appwidgetbirthday.birthday4x2;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.teldelio.schedule.appwidgetbirthday.BaseBirthdayAppWidgetProvider;

import unnamed.BirthdayAppWidget4x2Updater;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayAppWidget4x2 extends BaseBirthdayAppWidgetProvider {
    /**
     * Builds a new updater from this provider, the context and the flag on every call, so no state
     * carries over between refreshes.
     */
    public final void doUpdate(Context context, boolean byClick) {
        CoroutineLauncher.launch(DispatcherProvider.scope(), null, new BirthdayAppWidget4x2Updater(this, context, byClick, null), 3);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The parent's handling runs first for every action, before the custom actions are
        // matched.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            // Switch on the action; the hash codes are those of the two action strings.
            int hashCode = action.hashCode();
            if (hashCode != -1704081464) {
                if (hashCode != -906212585) {
                    return;
                }
                // equals confirms the match, since another string could share the hash code. Any
                // other action, including a null one, does nothing further here.
                if (action.equals("birthday_app_widget_action_update")) {
                    doUpdate(context, false);
                    return;
                }
                return;
            }
            if (action.equals("birthday_app_widget_action_update_by_click")) {
                doUpdate(context, true);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        doUpdate(context, false);
    }
}
