/*
 * Common AppWidgetProvider superclass of the commemoration-day widgets; it adds only a static
 * companion object shared by every subclass.
 */
package com.teldelio.schedule.appwidgetcommemorationday;

import android.appwidget.AppWidgetProvider;

import unnamed.BaseCommemorationDayAppWidgetProviderCompanion;

public abstract class BaseCommemorationDayAppWidgetProvider extends AppWidgetProvider {
    public static final BaseCommemorationDayAppWidgetProviderCompanion Companion =
            new BaseCommemorationDayAppWidgetProviderCompanion();
}
