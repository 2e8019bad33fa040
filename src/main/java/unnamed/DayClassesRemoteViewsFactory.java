/*
 * Supplies the rows of a home-screen widget list that shows one day's classes. Each data refresh
 * replaces items with the cached classes for the day returned by getToday. getViewAt then builds
 * one row per item in the layout chosen by variant, filling in class number, name, room and
 * teacher, plus start and end times in the largest layout. Errors while filling a row are handed
 * to a coroutine for reporting, and the row is still returned.
 */
package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.AppWidgetDataCache;
import com.teldelio.schedule.data.DayClassesItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class DayClassesRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Final, so one instance always inflates the same row layout: 0 for 2x2, 1 for 4x2, anything
     * else for 4x4. This is what keeps getViewTypeCount returning 1 valid.
     */
    public final int variant;

    /**
     * Supplies the package name that every RemoteViews built here needs.
     */
    public final RemoteViewsService service;
    /**
     * Rows shown by the widget; replaced wholesale on each data refresh and read by position in
     * getViewAt.
     */
    public final ArrayList items;

    // variant 选择 2x2、4x2 或 4x4 小部件的条目布局
    public DayClassesRemoteViewsFactory(RemoteViewsService context, int variant) {
        this.variant = variant;
        this.service = context;
        this.items = new ArrayList();
    }

    private final void onCreate2x2() {}

    private final void onDestroy2x2() {}

    private final void onCreate4x2() {}

    private final void onDestroy4x2() {}

    private final void onCreate4x4() {}

    private final void onDestroy4x4() {}

    /**
     * Key passed to the widget data cache to select which day's classes are listed.
     */
    public abstract String getToday();

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDataSetChanged() {
        // Clearing before adding stops rows from a previous refresh from piling up behind the new
        // ones.
        this.items.clear();
        this.items.addAll((Collection) AppWidgetDataCache.INSTANCE.getDayClasses(this.getToday()));
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        switch (this.variant) {
            case 0: {
                RemoteViews view = new RemoteViews(this.service.getPackageName(), R.layout.appwidget_today_class_schedule_2x2_item);
                try {
                    // A position past the end throws here; the catch below reports it, and the
                    // still-empty row is returned.
                    DayClassesItem item = (DayClassesItem) this.items.get(position);
                    view.setTextViewText(R.id.classes, String.valueOf(item.getClasses()));
                    view.setTextViewText(R.id.content, String.valueOf(item.getName()));
                    view.setOnClickFillInIntent(R.id.item_container, new Intent());
                } catch (Throwable e) {
                    // The failure is passed to a launched ReportErrorCoroutine instead of being
                    // rethrown, so the widget host still receives a view.
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new ReportErrorCoroutine(e, null), 3);
                }
                return view;
            }
            case 1: {
                RemoteViews view = new RemoteViews(this.service.getPackageName(), R.layout.appwidget_today_class_schedule_4x2_item);
                try {
                    DayClassesItem item = (DayClassesItem) this.items.get(position);
                    view.setTextViewText(R.id.classNum, item.getClasses());
                    view.setTextViewText(R.id.className, item.getName());
                    // A null or whitespace-only room shows as "--" so the cell is never blank; the
                    // teacher cell below follows the same rule.
                    view.setTextViewText(R.id.addr, (item.getAddr() == null || StringsKt.isBlank(item.getAddr())) ? "--" : item.getAddr());
                    view.setTextViewText(R.id.teacher, (item.getTeacher() == null || StringsKt.isBlank(item.getTeacher())) ? "--" : item.getTeacher());
                    view.setOnClickFillInIntent(R.id.item_container, new Intent());
                } catch (Throwable e) {
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new ReportErrorCoroutine(e, null), 3);
                }
                return view;
            }
            default: {
                RemoteViews view = new RemoteViews(this.service.getPackageName(), R.layout.appwidget_today_class_schedule_4x4_item);
                try {
                    DayClassesItem item = (DayClassesItem) this.items.get(position);
                    view.setTextViewText(R.id.classNum, item.getClasses());
                    // Times appear only when both ends are known; if either is missing, the time
                    // cell gets empty text.
                    if (item.getFromTimeMills() != null && item.getEndTimeMills() != null) {
                        long fromMillis = item.getFromTimeMills();
                        // SimpleDateFormat uses the device's default time zone, so a start at 1:05
                        // pm local time becomes "13:05". Start and end are then stacked on two
                        // lines.
                        String from = new SimpleDateFormat("HH:mm").format(new Date(fromMillis));
                        Intrinsics.checkNotNullExpressionValue(from, "format(...)");
                        long endMillis = item.getEndTimeMills();
                        String end = new SimpleDateFormat("HH:mm").format(new Date(endMillis));
                        Intrinsics.checkNotNullExpressionValue(end, "format(...)");
                        view.setTextViewText(R.id.classTime, from + "\n" + end);
                    } else {
                        view.setTextViewText(R.id.classTime, "");
                    }
                    view.setTextViewText(R.id.className, item.getName());
                    view.setTextViewText(R.id.addr, (item.getAddr() == null || StringsKt.isBlank(item.getAddr())) ? "--" : item.getAddr());
                    view.setTextViewText(R.id.teacher, (item.getTeacher() == null || StringsKt.isBlank(item.getTeacher())) ? "--" : item.getTeacher());
                    view.setOnClickFillInIntent(R.id.item_container, new Intent());
                } catch (Throwable e) {
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new ReportErrorCoroutine(e, null), 3);
                }
                return view;
            }
        }
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Shown by the widget host while rows are still being built.
        return new RemoteViews(this.service.getPackageName(), R.layout.appwidget_list_loading);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
