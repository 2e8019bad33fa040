/*
 * Abstract base for the memo widget providers, holding one static MemoWidgetCompanion shared by
 * every subclass.
 */
package com.teldelio.schedule.appwidgetmemo;

import android.appwidget.AppWidgetProvider;

import unnamed.MemoWidgetCompanion;

/**
 * 备忘录桌面小部件 Provider 基类。
 * <p>
 * 持有各尺寸备忘录小部件共用的伴生对象。
 */
public abstract class BaseMemoAppWidget extends AppWidgetProvider {

    public static final MemoWidgetCompanion Companion = new MemoWidgetCompanion();
}
