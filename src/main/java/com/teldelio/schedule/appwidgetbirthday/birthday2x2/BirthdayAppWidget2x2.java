/*
 * Refreshes the birthday widget from broadcasts by launching a BirthdayAppWidgetUpdater coroutine
 * on DispatcherProvider's scope. System updates and the plain update action refresh without the
 * click flag, and only the click action sets it.
 */
package com.teldelio.schedule.appwidgetbirthday.birthday2x2;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.teldelio.schedule.appwidgetbirthday.BaseBirthdayAppWidgetProvider;

import unnamed.BirthdayAppWidgetUpdater;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;

/**
 * 生日小组件
 */
public final class BirthdayAppWidget2x2 extends BaseBirthdayAppWidgetProvider {

    public final void doUpdate(final Context context, boolean isClick) {
        CoroutineLauncher.launch(DispatcherProvider.scope(), null, new BirthdayAppWidgetUpdater(this, context, isClick, null), 3);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Calling the base first lets standard widget broadcasts reach onUpdate before the custom
        // actions are checked.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if(action != null){
            // The hash picks a candidate action and equals confirms it, so unknown actions fall
            // through and do nothing.
            switch (action.hashCode()) {
                case -1704081464:
                    if (action.equals("birthday_app_widget_action_update_by_click")) {
                        doUpdate(context, true);
                        return;
                    }
                    return;
                case -906212585:
                    if (action.equals("birthday_app_widget_action_update")) {
                        doUpdate(context, false);
                        return;
                    }
                    return;
            }
        }
    }

    @Override
    public final void onUpdate(Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // A system update starts one non-click refresh through doUpdate, and the widget ids are
        // not passed on.
        doUpdate(context, false);
    }
}
