/*
 * Redraws every placed 2x2 calendar widget on a background scope whenever the system asks for an
 * update or the update or week-start broadcast arrives. Each redraw rebuilds the whole frame
 * (month title, week header, a remote adapter bound to the grid service, and one launch intent),
 * then tells the grid to reload, which makes the cell factory recompute its days. Any failure is
 * reported and leaves the widgets showing their last frame.
 */
package com.teldelio.schedule.appwidget.calendarwidget2x2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.mirato.schedule.R
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidget.BaseAppWidgetProvider
import com.teldelio.schedule.appwidget.setWeekNames
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.launch
import unnamed.CrashReporter
import unnamed.DateUtils
import unnamed.DispatcherProvider

/**
 * 日历小组件: the current month's grid (CalendarRemoteViewService2x2) under its month title and
 * week header. A tap opens the app's schedules.
 */
class CalendarWidget2x2 : BaseAppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        doRefresh(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            // Both actions force a full redraw because the week header and the grid's days both
            // depend on the cached week start; other actions reach only the base provider.
            ACTION_UPDATE, ACTION_WEEK_BEGIN_CHANGED -> doRefresh(context)
        }
    }

    private fun doRefresh(context: Context) {
        DispatcherProvider.scope().launch {
            try {
                val manager = AppWidgetManager.getInstance(context) ?: return@launch
                manager.getAppWidgetIds(ComponentName(context, CalendarWidget2x2::class.java))?.forEach {
                    manager.updateAppWidget(it, buildRemoteViews(context, it))
                    // Updating the frame does not refresh the collection; this call makes the cell
                    // factory run onDataSetChanged again, so the cells pick up the current day and
                    // week start.
                    manager.notifyAppWidgetViewDataChanged(it, R.id.calendar)
                }
            } catch (t: Throwable) {
                CrashReporter.reportWechatError(t, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
            }
        }
    }

    private fun buildRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.appwidget_calendar_2x2)
        // The title reads the clock just as the 2x2 cell factory does, so the title and the grid
        // agree on the month.
        views.setTextViewText(R.id.month_title, DateUtils.formatDate(System.currentTimeMillis(), "M" + context.getString(R.string.month)))
        views.setWeekNames(AppWidgetDataCache.getWeekBegin())
        val adapterIntent = Intent(context, CalendarRemoteViewService2x2::class.java)
        // The data URI, built from this widget's id, makes each widget's adapter intent distinct;
        // adapter intents are matched by filterEquals, which ignores extras, so without it placed
        // widgets could share one factory.
        adapterIntent.data = Uri.fromParts(ContentResolver.SCHEME_CONTENT, AppWidgetDataCache.getListRemoteViewsServiceKey("${appWidgetId}_calendar_2x2"), null)
        views.setRemoteAdapter(R.id.calendar, adapterIntent)
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            putExtra("select_home_biz_module_schedule", true)
        }
        // One intent serves the widget tap and, completed by the cells' fill-ins, the grid's taps:
        // from API 31 a template has to be mutable. 6 is the next unused request code.
        val launch = PendingIntent.getActivity(
            context, 6, launchIntent,
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.container, launch)
        views.setPendingIntentTemplate(R.id.calendar, launch)
        return views
    }
}
