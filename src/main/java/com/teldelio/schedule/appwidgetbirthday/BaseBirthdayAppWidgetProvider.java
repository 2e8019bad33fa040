/*
 * Shared widget provider base for the birthday widgets, exposing one static
 * BirthdayWidgetCompanion instance.
 */
package com.teldelio.schedule.appwidgetbirthday;

import android.appwidget.AppWidgetProvider;

import unnamed.BirthdayWidgetCompanion;

public abstract class BaseBirthdayAppWidgetProvider extends AppWidgetProvider {
    public static final BirthdayWidgetCompanion Companion = new BirthdayWidgetCompanion();
}
