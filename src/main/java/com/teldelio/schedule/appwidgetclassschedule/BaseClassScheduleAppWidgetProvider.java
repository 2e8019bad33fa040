/*
 * Abstract base for class-schedule widget providers that adds only a static ClassScheduleCompanion
 * to AppWidgetProvider.
 */
package com.teldelio.schedule.appwidgetclassschedule;

import android.appwidget.AppWidgetProvider;

import unnamed.ClassScheduleCompanion;

public abstract class BaseClassScheduleAppWidgetProvider extends AppWidgetProvider {
    public static final ClassScheduleCompanion Companion = new ClassScheduleCompanion();
}
