/*
 * Declares an abstract AppWidgetProvider that adds no members of its own.
 */
package com.teldelio.schedule.appwidgetmemo

import android.appwidget.AppWidgetProvider

abstract class BaseMemoAppWidget : AppWidgetProvider()
