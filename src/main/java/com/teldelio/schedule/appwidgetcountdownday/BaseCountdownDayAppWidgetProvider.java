/*
 * Abstract AppWidgetProvider base for the countdown-day widgets. Its only member is one static
 * companion object, created once when the class loads.
 */
package com.teldelio.schedule.appwidgetcountdownday;

import android.appwidget.AppWidgetProvider;

import unnamed.CountdownDayWidgetCompanion;

/**
 * 倒数日桌面小部件 Provider 基类。
 * <p>
 * 持有各尺寸倒数日小部件共用的伴生对象。
 */
public abstract class BaseCountdownDayAppWidgetProvider extends AppWidgetProvider {

    public static final CountdownDayWidgetCompanion Companion = new CountdownDayWidgetCompanion();
}
