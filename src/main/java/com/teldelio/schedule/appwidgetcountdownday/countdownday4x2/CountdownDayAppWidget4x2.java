/*
 * Receives broadcasts for the 4x2 countdown-day widget and turns them into refreshWidget calls,
 * which build a CountdownDayWidgetUpdater4x2 and pass it to CoroutineLauncher.launch. Standard
 * widget broadcasts are dispatched to onUpdate by super.onReceive, and the custom action strings
 * are matched afterwards. Only the click action sets the animation flag. It also exposes the fixed
 * cache key used for this size's list data.
 */
package com.teldelio.schedule.appwidgetcountdownday.countdownday4x2;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.teldelio.schedule.appwidgetcountdownday.BaseCountdownDayAppWidgetProvider;

import unnamed.CoroutineLauncher;
import unnamed.CountdownDayWidgetUpdater4x2;
import unnamed.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * 倒数日 4x2 尺寸桌面小部件的 Provider。
 * <p>
 * 继承自 {@link BaseCountdownDayAppWidgetProvider}，响应系统广播
 * 与应用内自定义广播，并委托给 {@link CountdownDayWidgetUpdater4x2} 刷新小部件 UI。
 *
 * @see CountdownDayWidgetUpdater4x2
 */
public final class CountdownDayAppWidget4x2 extends BaseCountdownDayAppWidgetProvider {

    /**
     * The key the list is cached under, in DataStore and for the list's factory.
     */
    public final String getDataStoreKeyCache() {
        // Returns the same constant on every call, so any value stored under a different key is
        // not read through this method.
        return "countdown_day_app_widget_data_4x2_cache";
    }

    /**
     * Each call creates a new updater carrying this provider, the context and withAnim; nothing is
     * cached here.
     */
    public final void refreshWidget(Context context, boolean withAnim) {
        CoroutineLauncher.launch(DispatcherProvider.scope(), null,
                new CountdownDayWidgetUpdater4x2(this, context, withAnim, null), 3);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Called before the switch so that standard widget actions still reach onUpdate.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                // These are the same action strings as in the 2x2 provider, so both sizes treat
                // these broadcasts the same way when they receive them.
                case "countdown_day_app_widget_action_update_by_click":
                    refreshWidget(context, true);
                    break;
                case "countdown_day_app_widget_action_update":
                    refreshWidget(context, false);
                    break;
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Always refreshes without animation, whatever ids were passed.
        refreshWidget(context, false);
    }
}
