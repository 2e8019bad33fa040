package com.teldelio.schedule.appwidget

import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * Kotlin callers' form of BaseAppWidgetProviderKt.hasInstalledInstances.
 */
fun AppWidgetProvider.hasInstalledInstances(context: Context): Boolean =
    BaseAppWidgetProviderKt.hasInstalledInstances(this, context)
