/*
 * Abstract base for check-in widget providers that adds only a shared static CheckInCompanion to
 * AppWidgetProvider.
 */
package com.teldelio.schedule.appwidgetcheckin;

import android.appwidget.AppWidgetProvider;

import unnamed.CheckInCompanion;

public abstract class BaseCheckInAppWidgetProvider extends AppWidgetProvider {
    public static final CheckInCompanion Companion = new CheckInCompanion();
}
