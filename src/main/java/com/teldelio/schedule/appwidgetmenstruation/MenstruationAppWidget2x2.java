/*
 * Provider for the 2x2 menstruation widget. Unlike the countdown and memo providers, it extends
 * AppWidgetProvider directly and keeps its own static companion. Relevant broadcasts become
 * refreshWidget calls, which build a MenstruationAppWidget2x2Updater and pass it to
 * CoroutineLauncher.launch. System update broadcasts arrive through super.onReceive and onUpdate,
 * while the two menstruation action strings are matched in onReceive, with animation only for the
 * click action.
 */
package com.teldelio.schedule.appwidgetmenstruation;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MenstruationAppWidget2x2Updater;
import unnamed.MenstruationWidgetCompanion;

/**
 * 月经记录 2x2 尺寸桌面小部件的 Provider。
 * <p>
 * 继承自 {@link AppWidgetProvider}，响应系统广播（onUpdate）
 * 与应用内自定义广播（数据更新 / 点击更新），
 * 并委托给 {@link MenstruationAppWidget2x2Updater} 刷新小部件 UI。
 *
 * @see MenstruationAppWidget2x2Updater
 */
public final class MenstruationAppWidget2x2 extends AppWidgetProvider {

    public static final MenstruationWidgetCompanion Companion = new MenstruationWidgetCompanion();

    /**
     * Creates a new updater on each call from this provider, the context and withAnim.
     */
    public final void refreshWidget(Context context, boolean withAnim) {
        CoroutineLauncher.launch(DispatcherProvider.scope(), null,
                new MenstruationAppWidget2x2Updater(this, context, withAnim, null), 3);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Called before the switch so that standard widget actions are dispatched to onUpdate;
        // those action names pass through the switch untouched.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                // A click-triggered refresh animates; the plain update action in the next case
                // does not.
                case "menstruation_app_widget_action_update_by_click":
                    refreshWidget(context, true);
                    break;
                case "menstruation_app_widget_action_update":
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
