/*
 * Provider for the 2x2 weight-record widget, extending AppWidgetProvider directly with its own
 * static companion. onReceive and onUpdate map broadcasts to work launched through
 * CoroutineLauncher.launch. Refreshes go through refreshWidget with a
 * WeightRecordAppWidgetUpdater, while the eye-icon action launches a WeightRecordEyeToggle
 * instead. Every refresh path shown passes isEyes as false, and only the click action sets
 * withAnim.
 */
package com.teldelio.schedule.appwidgetweightrecord;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WeightRecordAppWidgetUpdater;
import unnamed.WeightRecordEyeToggle;
import unnamed.WeightRecordWidgetCompanion;

/**
 * 体重记录 2x2 尺寸桌面小部件的 Provider。
 * <p>
 * 继承自 {@link AppWidgetProvider}，响应系统广播（onUpdate）
 * 与应用内自定义广播（数据更新 / 点击更新 / 眼睛图标点击），
 * 并委托给 {@link WeightRecordAppWidgetUpdater} 刷新小部件 UI、
 * 委托给 {@link WeightRecordEyeToggle} 处理眼睛图标切换。
 *
 * @see WeightRecordAppWidgetUpdater
 */
public final class WeightRecordAppWidget2x2 extends AppWidgetProvider {

    public static final WeightRecordWidgetCompanion Companion = new WeightRecordWidgetCompanion();

    /**
     * Note the argument order: the updater constructor takes isEyes before withAnim, the reverse
     * of this method's parameters, so reordering only one side swaps the two flags.
     */
    public final void refreshWidget(Context context, boolean withAnim, boolean isEyes) {
        CoroutineLauncher.launch(DispatcherProvider.scope(), null,
                new WeightRecordAppWidgetUpdater(this, context, isEyes, withAnim, null), 3);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Runs first so that standard widget actions reach onUpdate; the three custom strings
        // below are matched only afterwards.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "weight_record_app_widget_action_update_by_click":
                    refreshWidget(context, true, false);
                    break;
                case "weight_record_app_widget_action_update":
                    refreshWidget(context, false, false);
                    break;
                // Bypasses refreshWidget: the toggle receives only this provider and the context,
                // with no animation or eye flag.
                case "weight_record_app_widget_action_icon_eyes_click":
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null,
                            new WeightRecordEyeToggle(this, context, null), 3);
                    break;
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Uses the same flags as the plain update action: no animation and isEyes false.
        refreshWidget(context, false, false);
    }
}
