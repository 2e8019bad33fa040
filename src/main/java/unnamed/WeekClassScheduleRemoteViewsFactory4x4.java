/*
 * Renders a week timetable as the one item of an app-widget collection: seven day columns by up to
 * fifteen period rows, filled from a WeekClasses snapshot cached under
 * week_class_schedule_4x4_cache. The constructor builds fixed tables of layout view ids. getViewAt
 * uses them to show rows up to the class count, write each period's times, and place each class
 * into the pre-laid container for its day, first period and length. Colours come from the class's
 * own hex value or a per-course palette rotation, with text contrast picked from brightness.
 * Rendering errors are reported and the partly built views are still returned.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.mirato.schedule.R;
import com.teldelio.schedule.app.App;
import com.teldelio.schedule.appwidget.AppWidgetDataCache;
import com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4.WeekClassScheduleRemoteViewsService4x4;
import com.teldelio.schedule.data.DayClassesItem;
import com.teldelio.schedule.data.WeekClasses;
import com.teldelio.schedule.data.WeekClassesItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Answers the framework's RemoteViewsFactory callbacks for one RemoteViewsService instance. The
 * real work is all in getViewAt, and the four id tables are the only state kept between calls;
 * they are never changed after construction.
 */
public final class WeekClassScheduleRemoteViewsFactory4x4 implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Used only for its package name, which every RemoteViews built here needs: the loading view,
     * the grid, and each per-class child view.
     */
    public final WeekClassScheduleRemoteViewsService4x4 service;
    /**
     * Fifteen row-label ids, with index = period number - 1. getViewAt makes labels 1..count
     * visible and hides the rest, so this list's size also caps how many periods can be shown.
     */
    public final List classNumIds;
    /**
     * Fifteen time-label ids parallel to classNumIds. Index i holds the label for period i + 1,
     * which receives the start and end as HH:mm on two lines, or an empty string when no time
     * range exists for that period.
     */
    public final List classTimeIds;
    /**
     * Seven lists of fifteen cell ids, one list per day column and one cell per period row, read
     * as [day][period - 1]. Row visibility is changed across all seven lists together, so a period
     * row is shown or hidden for the whole week at once.
     */
    public final List weekdayGridIds;
    // Indexed by weekday, then first class number - 1, then span length - 1.
    public final List weekdayContainerIds;

    /**
     * Does no I/O and reads no data; it only keeps the service and builds the immutable id tables
     * that getViewAt indexes. The table sizes, fifteen periods and seven days, are the fixed
     * limits of every loop below.
     */
    public WeekClassScheduleRemoteViewsFactory4x4(WeekClassScheduleRemoteViewsService4x4 service) {
        this.service = service;
        // Position in this list is the period number minus one; getViewAt relies on that order
        // when it hides rows from the class count upward.
        this.classNumIds = CollectionsKt.listOf(new Integer[]{R.id.classNum1, R.id.classNum2, R.id.classNum3,
                R.id.classNum4, R.id.classNum5, R.id.classNum6, R.id.classNum7, R.id.classNum8, R.id.classNum9,
                R.id.classNum10, R.id.classNum11, R.id.classNum12, R.id.classNum13, R.id.classNum14,
                R.id.classNum15});
        // Must keep the same length and order as classNumIds, since both are read with the same
        // index in one loop.
        this.classTimeIds = CollectionsKt.listOf(new Integer[]{R.id.classTime1Text, R.id.classTime2Text,
                R.id.classTime3Text, R.id.classTime4Text, R.id.classTime5Text, R.id.classTime6Text,
                R.id.classTime7Text, R.id.classTime8Text, R.id.classTime9Text, R.id.classTime10Text,
                R.id.classTime11Text, R.id.classTime12Text, R.id.classTime13Text, R.id.classTime14Text,
                R.id.classTime15Text});
        // Day order here must match the order of weekClasses.getList() and of weekdayContainerIds.
        // Each inner list must have fifteen entries, because the row loops index every day list
        // with the same period index.
        this.weekdayGridIds = CollectionsKt.listOf(new List[]{
                CollectionsKt.listOf(new Integer[]{R.id.weekday1_grid1, R.id.weekday1_grid2, R.id.weekday1_grid3,
                        R.id.weekday1_grid4, R.id.weekday1_grid5, R.id.weekday1_grid6, R.id.weekday1_grid7,
                        R.id.weekday1_grid8, R.id.weekday1_grid9, R.id.weekday1_grid10, R.id.weekday1_grid11,
                        R.id.weekday1_grid12, R.id.weekday1_grid13, R.id.weekday1_grid14, R.id.weekday1_grid15}),
                CollectionsKt.listOf(new Integer[]{R.id.weekday2_grid1, R.id.weekday2_grid2, R.id.weekday2_grid3,
                        R.id.weekday2_grid4, R.id.weekday2_grid5, R.id.weekday2_grid6, R.id.weekday2_grid7,
                        R.id.weekday2_grid8, R.id.weekday2_grid9, R.id.weekday2_grid10, R.id.weekday2_grid11,
                        R.id.weekday2_grid12, R.id.weekday2_grid13, R.id.weekday2_grid14, R.id.weekday2_grid15}),
                CollectionsKt.listOf(new Integer[]{R.id.weekday3_grid1, R.id.weekday3_grid2, R.id.weekday3_grid3,
                        R.id.weekday3_grid4, R.id.weekday3_grid5, R.id.weekday3_grid6, R.id.weekday3_grid7,
                        R.id.weekday3_grid8, R.id.weekday3_grid9, R.id.weekday3_grid10, R.id.weekday3_grid11,
                        R.id.weekday3_grid12, R.id.weekday3_grid13, R.id.weekday3_grid14, R.id.weekday3_grid15}),
                CollectionsKt.listOf(new Integer[]{R.id.weekday4_grid1, R.id.weekday4_grid2, R.id.weekday4_grid3,
                        R.id.weekday4_grid4, R.id.weekday4_grid5, R.id.weekday4_grid6, R.id.weekday4_grid7,
                        R.id.weekday4_grid8, R.id.weekday4_grid9, R.id.weekday4_grid10, R.id.weekday4_grid11,
                        R.id.weekday4_grid12, R.id.weekday4_grid13, R.id.weekday4_grid14, R.id.weekday4_grid15}),
                CollectionsKt.listOf(new Integer[]{R.id.weekday5_grid1, R.id.weekday5_grid2, R.id.weekday5_grid3,
                        R.id.weekday5_grid4, R.id.weekday5_grid5, R.id.weekday5_grid6, R.id.weekday5_grid7,
                        R.id.weekday5_grid8, R.id.weekday5_grid9, R.id.weekday5_grid10, R.id.weekday5_grid11,
                        R.id.weekday5_grid12, R.id.weekday5_grid13, R.id.weekday5_grid14, R.id.weekday5_grid15}),
                CollectionsKt.listOf(new Integer[]{R.id.weekday6_grid1, R.id.weekday6_grid2, R.id.weekday6_grid3,
                        R.id.weekday6_grid4, R.id.weekday6_grid5, R.id.weekday6_grid6, R.id.weekday6_grid7,
                        R.id.weekday6_grid8, R.id.weekday6_grid9, R.id.weekday6_grid10, R.id.weekday6_grid11,
                        R.id.weekday6_grid12, R.id.weekday6_grid13, R.id.weekday6_grid14, R.id.weekday6_grid15}),
                CollectionsKt.listOf(new Integer[]{R.id.weekday7_grid1, R.id.weekday7_grid2, R.id.weekday7_grid3,
                        R.id.weekday7_grid4, R.id.weekday7_grid5, R.id.weekday7_grid6, R.id.weekday7_grid7,
                        R.id.weekday7_grid8, R.id.weekday7_grid9, R.id.weekday7_grid10, R.id.weekday7_grid11,
                        R.id.weekday7_grid12, R.id.weekday7_grid13, R.id.weekday7_grid14, R.id.weekday7_grid15})});
        // Triangular table: for each day, the list for start period s has 16 - s containers, one
        // per possible length, so a span can never run past period 15. Example: a class 3~5 on day
        // 0 resolves to get(0).get(2).get(2), the third entry of the list for start 3. A class
        // 15~15 resolves to get(0).get(14).get(0), the only entry there. A start below 1 or an end
        // beyond 15 has no slot, and the lookup throws.
        this.weekdayContainerIds = CollectionsKt.listOf(new List[]{
                CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_1, R.id.weekday1_container_2_1,
                                R.id.weekday1_container_3_1, R.id.weekday1_container_4_1, R.id.weekday1_container_5_1,
                                R.id.weekday1_container_6_1, R.id.weekday1_container_7_1, R.id.weekday1_container_8_1,
                                R.id.weekday1_container_9_1, R.id.weekday1_container_10_1,
                                R.id.weekday1_container_11_1, R.id.weekday1_container_12_1,
                                R.id.weekday1_container_13_1, R.id.weekday1_container_14_1,
                                R.id.weekday1_container_15_1}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_2, R.id.weekday1_container_2_2,
                                R.id.weekday1_container_3_2, R.id.weekday1_container_4_2, R.id.weekday1_container_5_2,
                                R.id.weekday1_container_6_2, R.id.weekday1_container_7_2, R.id.weekday1_container_8_2,
                                R.id.weekday1_container_9_2, R.id.weekday1_container_10_2,
                                R.id.weekday1_container_11_2, R.id.weekday1_container_12_2,
                                R.id.weekday1_container_13_2, R.id.weekday1_container_14_2}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_3, R.id.weekday1_container_2_3,
                                R.id.weekday1_container_3_3, R.id.weekday1_container_4_3, R.id.weekday1_container_5_3,
                                R.id.weekday1_container_6_3, R.id.weekday1_container_7_3, R.id.weekday1_container_8_3,
                                R.id.weekday1_container_9_3, R.id.weekday1_container_10_3,
                                R.id.weekday1_container_11_3, R.id.weekday1_container_12_3,
                                R.id.weekday1_container_13_3}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_4, R.id.weekday1_container_2_4,
                                R.id.weekday1_container_3_4, R.id.weekday1_container_4_4, R.id.weekday1_container_5_4,
                                R.id.weekday1_container_6_4, R.id.weekday1_container_7_4, R.id.weekday1_container_8_4,
                                R.id.weekday1_container_9_4, R.id.weekday1_container_10_4,
                                R.id.weekday1_container_11_4, R.id.weekday1_container_12_4}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_5, R.id.weekday1_container_2_5,
                                R.id.weekday1_container_3_5, R.id.weekday1_container_4_5, R.id.weekday1_container_5_5,
                                R.id.weekday1_container_6_5, R.id.weekday1_container_7_5, R.id.weekday1_container_8_5,
                                R.id.weekday1_container_9_5, R.id.weekday1_container_10_5,
                                R.id.weekday1_container_11_5}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_6, R.id.weekday1_container_2_6,
                                R.id.weekday1_container_3_6, R.id.weekday1_container_4_6, R.id.weekday1_container_5_6,
                                R.id.weekday1_container_6_6, R.id.weekday1_container_7_6, R.id.weekday1_container_8_6,
                                R.id.weekday1_container_9_6, R.id.weekday1_container_10_6}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_7, R.id.weekday1_container_2_7,
                                R.id.weekday1_container_3_7, R.id.weekday1_container_4_7, R.id.weekday1_container_5_7,
                                R.id.weekday1_container_6_7, R.id.weekday1_container_7_7, R.id.weekday1_container_8_7,
                                R.id.weekday1_container_9_7}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_8, R.id.weekday1_container_2_8,
                                R.id.weekday1_container_3_8, R.id.weekday1_container_4_8, R.id.weekday1_container_5_8,
                                R.id.weekday1_container_6_8, R.id.weekday1_container_7_8,
                                R.id.weekday1_container_8_8}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_9, R.id.weekday1_container_2_9,
                                R.id.weekday1_container_3_9, R.id.weekday1_container_4_9, R.id.weekday1_container_5_9,
                                R.id.weekday1_container_6_9, R.id.weekday1_container_7_9}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_10, R.id.weekday1_container_2_10,
                                R.id.weekday1_container_3_10, R.id.weekday1_container_4_10,
                                R.id.weekday1_container_5_10, R.id.weekday1_container_6_10}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_11, R.id.weekday1_container_2_11,
                                R.id.weekday1_container_3_11, R.id.weekday1_container_4_11,
                                R.id.weekday1_container_5_11}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_12, R.id.weekday1_container_2_12,
                                R.id.weekday1_container_3_12, R.id.weekday1_container_4_12}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_13, R.id.weekday1_container_2_13,
                                R.id.weekday1_container_3_13}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday1_container_1_14, R.id.weekday1_container_2_14}),
                        CollectionsKt.listOf(R.id.weekday1_container_1_15)}),
                CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_1, R.id.weekday2_container_2_1,
                                R.id.weekday2_container_3_1, R.id.weekday2_container_4_1, R.id.weekday2_container_5_1,
                                R.id.weekday2_container_6_1, R.id.weekday2_container_7_1, R.id.weekday2_container_8_1,
                                R.id.weekday2_container_9_1, R.id.weekday2_container_10_1,
                                R.id.weekday2_container_11_1, R.id.weekday2_container_12_1,
                                R.id.weekday2_container_13_1, R.id.weekday2_container_14_1,
                                R.id.weekday2_container_15_1}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_2, R.id.weekday2_container_2_2,
                                R.id.weekday2_container_3_2, R.id.weekday2_container_4_2, R.id.weekday2_container_5_2,
                                R.id.weekday2_container_6_2, R.id.weekday2_container_7_2, R.id.weekday2_container_8_2,
                                R.id.weekday2_container_9_2, R.id.weekday2_container_10_2,
                                R.id.weekday2_container_11_2, R.id.weekday2_container_12_2,
                                R.id.weekday2_container_13_2, R.id.weekday2_container_14_2}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_3, R.id.weekday2_container_2_3,
                                R.id.weekday2_container_3_3, R.id.weekday2_container_4_3, R.id.weekday2_container_5_3,
                                R.id.weekday2_container_6_3, R.id.weekday2_container_7_3, R.id.weekday2_container_8_3,
                                R.id.weekday2_container_9_3, R.id.weekday2_container_10_3,
                                R.id.weekday2_container_11_3, R.id.weekday2_container_12_3,
                                R.id.weekday2_container_13_3}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_4, R.id.weekday2_container_2_4,
                                R.id.weekday2_container_3_4, R.id.weekday2_container_4_4, R.id.weekday2_container_5_4,
                                R.id.weekday2_container_6_4, R.id.weekday2_container_7_4, R.id.weekday2_container_8_4,
                                R.id.weekday2_container_9_4, R.id.weekday2_container_10_4,
                                R.id.weekday2_container_11_4, R.id.weekday2_container_12_4}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_5, R.id.weekday2_container_2_5,
                                R.id.weekday2_container_3_5, R.id.weekday2_container_4_5, R.id.weekday2_container_5_5,
                                R.id.weekday2_container_6_5, R.id.weekday2_container_7_5, R.id.weekday2_container_8_5,
                                R.id.weekday2_container_9_5, R.id.weekday2_container_10_5,
                                R.id.weekday2_container_11_5}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_6, R.id.weekday2_container_2_6,
                                R.id.weekday2_container_3_6, R.id.weekday2_container_4_6, R.id.weekday2_container_5_6,
                                R.id.weekday2_container_6_6, R.id.weekday2_container_7_6, R.id.weekday2_container_8_6,
                                R.id.weekday2_container_9_6, R.id.weekday2_container_10_6}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_7, R.id.weekday2_container_2_7,
                                R.id.weekday2_container_3_7, R.id.weekday2_container_4_7, R.id.weekday2_container_5_7,
                                R.id.weekday2_container_6_7, R.id.weekday2_container_7_7, R.id.weekday2_container_8_7,
                                R.id.weekday2_container_9_7}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_8, R.id.weekday2_container_2_8,
                                R.id.weekday2_container_3_8, R.id.weekday2_container_4_8, R.id.weekday2_container_5_8,
                                R.id.weekday2_container_6_8, R.id.weekday2_container_7_8,
                                R.id.weekday2_container_8_8}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_9, R.id.weekday2_container_2_9,
                                R.id.weekday2_container_3_9, R.id.weekday2_container_4_9, R.id.weekday2_container_5_9,
                                R.id.weekday2_container_6_9, R.id.weekday2_container_7_9}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_10, R.id.weekday2_container_2_10,
                                R.id.weekday2_container_3_10, R.id.weekday2_container_4_10,
                                R.id.weekday2_container_5_10, R.id.weekday2_container_6_10}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_11, R.id.weekday2_container_2_11,
                                R.id.weekday2_container_3_11, R.id.weekday2_container_4_11,
                                R.id.weekday2_container_5_11}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_12, R.id.weekday2_container_2_12,
                                R.id.weekday2_container_3_12, R.id.weekday2_container_4_12}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_13, R.id.weekday2_container_2_13,
                                R.id.weekday2_container_3_13}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday2_container_1_14, R.id.weekday2_container_2_14}),
                        CollectionsKt.listOf(R.id.weekday2_container_1_15)}),
                CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_1, R.id.weekday3_container_2_1,
                                R.id.weekday3_container_3_1, R.id.weekday3_container_4_1, R.id.weekday3_container_5_1,
                                R.id.weekday3_container_6_1, R.id.weekday3_container_7_1, R.id.weekday3_container_8_1,
                                R.id.weekday3_container_9_1, R.id.weekday3_container_10_1,
                                R.id.weekday3_container_11_1, R.id.weekday3_container_12_1,
                                R.id.weekday3_container_13_1, R.id.weekday3_container_14_1,
                                R.id.weekday3_container_15_1}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_2, R.id.weekday3_container_2_2,
                                R.id.weekday3_container_3_2, R.id.weekday3_container_4_2, R.id.weekday3_container_5_2,
                                R.id.weekday3_container_6_2, R.id.weekday3_container_7_2, R.id.weekday3_container_8_2,
                                R.id.weekday3_container_9_2, R.id.weekday3_container_10_2,
                                R.id.weekday3_container_11_2, R.id.weekday3_container_12_2,
                                R.id.weekday3_container_13_2, R.id.weekday3_container_14_2}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_3, R.id.weekday3_container_2_3,
                                R.id.weekday3_container_3_3, R.id.weekday3_container_4_3, R.id.weekday3_container_5_3,
                                R.id.weekday3_container_6_3, R.id.weekday3_container_7_3, R.id.weekday3_container_8_3,
                                R.id.weekday3_container_9_3, R.id.weekday3_container_10_3,
                                R.id.weekday3_container_11_3, R.id.weekday3_container_12_3,
                                R.id.weekday3_container_13_3}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_4, R.id.weekday3_container_2_4,
                                R.id.weekday3_container_3_4, R.id.weekday3_container_4_4, R.id.weekday3_container_5_4,
                                R.id.weekday3_container_6_4, R.id.weekday3_container_7_4, R.id.weekday3_container_8_4,
                                R.id.weekday3_container_9_4, R.id.weekday3_container_10_4,
                                R.id.weekday3_container_11_4, R.id.weekday3_container_12_4}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_5, R.id.weekday3_container_2_5,
                                R.id.weekday3_container_3_5, R.id.weekday3_container_4_5, R.id.weekday3_container_5_5,
                                R.id.weekday3_container_6_5, R.id.weekday3_container_7_5, R.id.weekday3_container_8_5,
                                R.id.weekday3_container_9_5, R.id.weekday3_container_10_5,
                                R.id.weekday3_container_11_5}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_6, R.id.weekday3_container_2_6,
                                R.id.weekday3_container_3_6, R.id.weekday3_container_4_6, R.id.weekday3_container_5_6,
                                R.id.weekday3_container_6_6, R.id.weekday3_container_7_6, R.id.weekday3_container_8_6,
                                R.id.weekday3_container_9_6, R.id.weekday3_container_10_6}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_7, R.id.weekday3_container_2_7,
                                R.id.weekday3_container_3_7, R.id.weekday3_container_4_7, R.id.weekday3_container_5_7,
                                R.id.weekday3_container_6_7, R.id.weekday3_container_7_7, R.id.weekday3_container_8_7,
                                R.id.weekday3_container_9_7}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_8, R.id.weekday3_container_2_8,
                                R.id.weekday3_container_3_8, R.id.weekday3_container_4_8, R.id.weekday3_container_5_8,
                                R.id.weekday3_container_6_8, R.id.weekday3_container_7_8,
                                R.id.weekday3_container_8_8}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_9, R.id.weekday3_container_2_9,
                                R.id.weekday3_container_3_9, R.id.weekday3_container_4_9, R.id.weekday3_container_5_9,
                                R.id.weekday3_container_6_9, R.id.weekday3_container_7_9}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_10, R.id.weekday3_container_2_10,
                                R.id.weekday3_container_3_10, R.id.weekday3_container_4_10,
                                R.id.weekday3_container_5_10, R.id.weekday3_container_6_10}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_11, R.id.weekday3_container_2_11,
                                R.id.weekday3_container_3_11, R.id.weekday3_container_4_11,
                                R.id.weekday3_container_5_11}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_12, R.id.weekday3_container_2_12,
                                R.id.weekday3_container_3_12, R.id.weekday3_container_4_12}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_13, R.id.weekday3_container_2_13,
                                R.id.weekday3_container_3_13}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday3_container_1_14, R.id.weekday3_container_2_14}),
                        CollectionsKt.listOf(R.id.weekday3_container_1_15)}),
                CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_1, R.id.weekday4_container_2_1,
                                R.id.weekday4_container_3_1, R.id.weekday4_container_4_1, R.id.weekday4_container_5_1,
                                R.id.weekday4_container_6_1, R.id.weekday4_container_7_1, R.id.weekday4_container_8_1,
                                R.id.weekday4_container_9_1, R.id.weekday4_container_10_1,
                                R.id.weekday4_container_11_1, R.id.weekday4_container_12_1,
                                R.id.weekday4_container_13_1, R.id.weekday4_container_14_1,
                                R.id.weekday4_container_15_1}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_2, R.id.weekday4_container_2_2,
                                R.id.weekday4_container_3_2, R.id.weekday4_container_4_2, R.id.weekday4_container_5_2,
                                R.id.weekday4_container_6_2, R.id.weekday4_container_7_2, R.id.weekday4_container_8_2,
                                R.id.weekday4_container_9_2, R.id.weekday4_container_10_2,
                                R.id.weekday4_container_11_2, R.id.weekday4_container_12_2,
                                R.id.weekday4_container_13_2, R.id.weekday4_container_14_2}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_3, R.id.weekday4_container_2_3,
                                R.id.weekday4_container_3_3, R.id.weekday4_container_4_3, R.id.weekday4_container_5_3,
                                R.id.weekday4_container_6_3, R.id.weekday4_container_7_3, R.id.weekday4_container_8_3,
                                R.id.weekday4_container_9_3, R.id.weekday4_container_10_3,
                                R.id.weekday4_container_11_3, R.id.weekday4_container_12_3,
                                R.id.weekday4_container_13_3}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_4, R.id.weekday4_container_2_4,
                                R.id.weekday4_container_3_4, R.id.weekday4_container_4_4, R.id.weekday4_container_5_4,
                                R.id.weekday4_container_6_4, R.id.weekday4_container_7_4, R.id.weekday4_container_8_4,
                                R.id.weekday4_container_9_4, R.id.weekday4_container_10_4,
                                R.id.weekday4_container_11_4, R.id.weekday4_container_12_4}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_5, R.id.weekday4_container_2_5,
                                R.id.weekday4_container_3_5, R.id.weekday4_container_4_5, R.id.weekday4_container_5_5,
                                R.id.weekday4_container_6_5, R.id.weekday4_container_7_5, R.id.weekday4_container_8_5,
                                R.id.weekday4_container_9_5, R.id.weekday4_container_10_5,
                                R.id.weekday4_container_11_5}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_6, R.id.weekday4_container_2_6,
                                R.id.weekday4_container_3_6, R.id.weekday4_container_4_6, R.id.weekday4_container_5_6,
                                R.id.weekday4_container_6_6, R.id.weekday4_container_7_6, R.id.weekday4_container_8_6,
                                R.id.weekday4_container_9_6, R.id.weekday4_container_10_6}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_7, R.id.weekday4_container_2_7,
                                R.id.weekday4_container_3_7, R.id.weekday4_container_4_7, R.id.weekday4_container_5_7,
                                R.id.weekday4_container_6_7, R.id.weekday4_container_7_7, R.id.weekday4_container_8_7,
                                R.id.weekday4_container_9_7}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_8, R.id.weekday4_container_2_8,
                                R.id.weekday4_container_3_8, R.id.weekday4_container_4_8, R.id.weekday4_container_5_8,
                                R.id.weekday4_container_6_8, R.id.weekday4_container_7_8,
                                R.id.weekday4_container_8_8}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_9, R.id.weekday4_container_2_9,
                                R.id.weekday4_container_3_9, R.id.weekday4_container_4_9, R.id.weekday4_container_5_9,
                                R.id.weekday4_container_6_9, R.id.weekday4_container_7_9}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_10, R.id.weekday4_container_2_10,
                                R.id.weekday4_container_3_10, R.id.weekday4_container_4_10,
                                R.id.weekday4_container_5_10, R.id.weekday4_container_6_10}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_11, R.id.weekday4_container_2_11,
                                R.id.weekday4_container_3_11, R.id.weekday4_container_4_11,
                                R.id.weekday4_container_5_11}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_12, R.id.weekday4_container_2_12,
                                R.id.weekday4_container_3_12, R.id.weekday4_container_4_12}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_13, R.id.weekday4_container_2_13,
                                R.id.weekday4_container_3_13}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday4_container_1_14, R.id.weekday4_container_2_14}),
                        CollectionsKt.listOf(R.id.weekday4_container_1_15)}),
                CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_1, R.id.weekday5_container_2_1,
                                R.id.weekday5_container_3_1, R.id.weekday5_container_4_1, R.id.weekday5_container_5_1,
                                R.id.weekday5_container_6_1, R.id.weekday5_container_7_1, R.id.weekday5_container_8_1,
                                R.id.weekday5_container_9_1, R.id.weekday5_container_10_1,
                                R.id.weekday5_container_11_1, R.id.weekday5_container_12_1,
                                R.id.weekday5_container_13_1, R.id.weekday5_container_14_1,
                                R.id.weekday5_container_15_1}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_2, R.id.weekday5_container_2_2,
                                R.id.weekday5_container_3_2, R.id.weekday5_container_4_2, R.id.weekday5_container_5_2,
                                R.id.weekday5_container_6_2, R.id.weekday5_container_7_2, R.id.weekday5_container_8_2,
                                R.id.weekday5_container_9_2, R.id.weekday5_container_10_2,
                                R.id.weekday5_container_11_2, R.id.weekday5_container_12_2,
                                R.id.weekday5_container_13_2, R.id.weekday5_container_14_2}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_3, R.id.weekday5_container_2_3,
                                R.id.weekday5_container_3_3, R.id.weekday5_container_4_3, R.id.weekday5_container_5_3,
                                R.id.weekday5_container_6_3, R.id.weekday5_container_7_3, R.id.weekday5_container_8_3,
                                R.id.weekday5_container_9_3, R.id.weekday5_container_10_3,
                                R.id.weekday5_container_11_3, R.id.weekday5_container_12_3,
                                R.id.weekday5_container_13_3}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_4, R.id.weekday5_container_2_4,
                                R.id.weekday5_container_3_4, R.id.weekday5_container_4_4, R.id.weekday5_container_5_4,
                                R.id.weekday5_container_6_4, R.id.weekday5_container_7_4, R.id.weekday5_container_8_4,
                                R.id.weekday5_container_9_4, R.id.weekday5_container_10_4,
                                R.id.weekday5_container_11_4, R.id.weekday5_container_12_4}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_5, R.id.weekday5_container_2_5,
                                R.id.weekday5_container_3_5, R.id.weekday5_container_4_5, R.id.weekday5_container_5_5,
                                R.id.weekday5_container_6_5, R.id.weekday5_container_7_5, R.id.weekday5_container_8_5,
                                R.id.weekday5_container_9_5, R.id.weekday5_container_10_5,
                                R.id.weekday5_container_11_5}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_6, R.id.weekday5_container_2_6,
                                R.id.weekday5_container_3_6, R.id.weekday5_container_4_6, R.id.weekday5_container_5_6,
                                R.id.weekday5_container_6_6, R.id.weekday5_container_7_6, R.id.weekday5_container_8_6,
                                R.id.weekday5_container_9_6, R.id.weekday5_container_10_6}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_7, R.id.weekday5_container_2_7,
                                R.id.weekday5_container_3_7, R.id.weekday5_container_4_7, R.id.weekday5_container_5_7,
                                R.id.weekday5_container_6_7, R.id.weekday5_container_7_7, R.id.weekday5_container_8_7,
                                R.id.weekday5_container_9_7}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_8, R.id.weekday5_container_2_8,
                                R.id.weekday5_container_3_8, R.id.weekday5_container_4_8, R.id.weekday5_container_5_8,
                                R.id.weekday5_container_6_8, R.id.weekday5_container_7_8,
                                R.id.weekday5_container_8_8}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_9, R.id.weekday5_container_2_9,
                                R.id.weekday5_container_3_9, R.id.weekday5_container_4_9, R.id.weekday5_container_5_9,
                                R.id.weekday5_container_6_9, R.id.weekday5_container_7_9}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_10, R.id.weekday5_container_2_10,
                                R.id.weekday5_container_3_10, R.id.weekday5_container_4_10,
                                R.id.weekday5_container_5_10, R.id.weekday5_container_6_10}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_11, R.id.weekday5_container_2_11,
                                R.id.weekday5_container_3_11, R.id.weekday5_container_4_11,
                                R.id.weekday5_container_5_11}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_12, R.id.weekday5_container_2_12,
                                R.id.weekday5_container_3_12, R.id.weekday5_container_4_12}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_13, R.id.weekday5_container_2_13,
                                R.id.weekday5_container_3_13}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday5_container_1_14, R.id.weekday5_container_2_14}),
                        CollectionsKt.listOf(R.id.weekday5_container_1_15)}),
                CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_1, R.id.weekday6_container_2_1,
                                R.id.weekday6_container_3_1, R.id.weekday6_container_4_1, R.id.weekday6_container_5_1,
                                R.id.weekday6_container_6_1, R.id.weekday6_container_7_1, R.id.weekday6_container_8_1,
                                R.id.weekday6_container_9_1, R.id.weekday6_container_10_1,
                                R.id.weekday6_container_11_1, R.id.weekday6_container_12_1,
                                R.id.weekday6_container_13_1, R.id.weekday6_container_14_1,
                                R.id.weekday6_container_15_1}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_2, R.id.weekday6_container_2_2,
                                R.id.weekday6_container_3_2, R.id.weekday6_container_4_2, R.id.weekday6_container_5_2,
                                R.id.weekday6_container_6_2, R.id.weekday6_container_7_2, R.id.weekday6_container_8_2,
                                R.id.weekday6_container_9_2, R.id.weekday6_container_10_2,
                                R.id.weekday6_container_11_2, R.id.weekday6_container_12_2,
                                R.id.weekday6_container_13_2, R.id.weekday6_container_14_2}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_3, R.id.weekday6_container_2_3,
                                R.id.weekday6_container_3_3, R.id.weekday6_container_4_3, R.id.weekday6_container_5_3,
                                R.id.weekday6_container_6_3, R.id.weekday6_container_7_3, R.id.weekday6_container_8_3,
                                R.id.weekday6_container_9_3, R.id.weekday6_container_10_3,
                                R.id.weekday6_container_11_3, R.id.weekday6_container_12_3,
                                R.id.weekday6_container_13_3}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_4, R.id.weekday6_container_2_4,
                                R.id.weekday6_container_3_4, R.id.weekday6_container_4_4, R.id.weekday6_container_5_4,
                                R.id.weekday6_container_6_4, R.id.weekday6_container_7_4, R.id.weekday6_container_8_4,
                                R.id.weekday6_container_9_4, R.id.weekday6_container_10_4,
                                R.id.weekday6_container_11_4, R.id.weekday6_container_12_4}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_5, R.id.weekday6_container_2_5,
                                R.id.weekday6_container_3_5, R.id.weekday6_container_4_5, R.id.weekday6_container_5_5,
                                R.id.weekday6_container_6_5, R.id.weekday6_container_7_5, R.id.weekday6_container_8_5,
                                R.id.weekday6_container_9_5, R.id.weekday6_container_10_5,
                                R.id.weekday6_container_11_5}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_6, R.id.weekday6_container_2_6,
                                R.id.weekday6_container_3_6, R.id.weekday6_container_4_6, R.id.weekday6_container_5_6,
                                R.id.weekday6_container_6_6, R.id.weekday6_container_7_6, R.id.weekday6_container_8_6,
                                R.id.weekday6_container_9_6, R.id.weekday6_container_10_6}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_7, R.id.weekday6_container_2_7,
                                R.id.weekday6_container_3_7, R.id.weekday6_container_4_7, R.id.weekday6_container_5_7,
                                R.id.weekday6_container_6_7, R.id.weekday6_container_7_7, R.id.weekday6_container_8_7,
                                R.id.weekday6_container_9_7}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_8, R.id.weekday6_container_2_8,
                                R.id.weekday6_container_3_8, R.id.weekday6_container_4_8, R.id.weekday6_container_5_8,
                                R.id.weekday6_container_6_8, R.id.weekday6_container_7_8,
                                R.id.weekday6_container_8_8}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_9, R.id.weekday6_container_2_9,
                                R.id.weekday6_container_3_9, R.id.weekday6_container_4_9, R.id.weekday6_container_5_9,
                                R.id.weekday6_container_6_9, R.id.weekday6_container_7_9}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_10, R.id.weekday6_container_2_10,
                                R.id.weekday6_container_3_10, R.id.weekday6_container_4_10,
                                R.id.weekday6_container_5_10, R.id.weekday6_container_6_10}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_11, R.id.weekday6_container_2_11,
                                R.id.weekday6_container_3_11, R.id.weekday6_container_4_11,
                                R.id.weekday6_container_5_11}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_12, R.id.weekday6_container_2_12,
                                R.id.weekday6_container_3_12, R.id.weekday6_container_4_12}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_13, R.id.weekday6_container_2_13,
                                R.id.weekday6_container_3_13}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday6_container_1_14, R.id.weekday6_container_2_14}),
                        CollectionsKt.listOf(R.id.weekday6_container_1_15)}),
                CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_1, R.id.weekday7_container_2_1,
                                R.id.weekday7_container_3_1, R.id.weekday7_container_4_1, R.id.weekday7_container_5_1,
                                R.id.weekday7_container_6_1, R.id.weekday7_container_7_1, R.id.weekday7_container_8_1,
                                R.id.weekday7_container_9_1, R.id.weekday7_container_10_1,
                                R.id.weekday7_container_11_1, R.id.weekday7_container_12_1,
                                R.id.weekday7_container_13_1, R.id.weekday7_container_14_1,
                                R.id.weekday7_container_15_1}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_2, R.id.weekday7_container_2_2,
                                R.id.weekday7_container_3_2, R.id.weekday7_container_4_2, R.id.weekday7_container_5_2,
                                R.id.weekday7_container_6_2, R.id.weekday7_container_7_2, R.id.weekday7_container_8_2,
                                R.id.weekday7_container_9_2, R.id.weekday7_container_10_2,
                                R.id.weekday7_container_11_2, R.id.weekday7_container_12_2,
                                R.id.weekday7_container_13_2, R.id.weekday7_container_14_2}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_3, R.id.weekday7_container_2_3,
                                R.id.weekday7_container_3_3, R.id.weekday7_container_4_3, R.id.weekday7_container_5_3,
                                R.id.weekday7_container_6_3, R.id.weekday7_container_7_3, R.id.weekday7_container_8_3,
                                R.id.weekday7_container_9_3, R.id.weekday7_container_10_3,
                                R.id.weekday7_container_11_3, R.id.weekday7_container_12_3,
                                R.id.weekday7_container_13_3}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_4, R.id.weekday7_container_2_4,
                                R.id.weekday7_container_3_4, R.id.weekday7_container_4_4, R.id.weekday7_container_5_4,
                                R.id.weekday7_container_6_4, R.id.weekday7_container_7_4, R.id.weekday7_container_8_4,
                                R.id.weekday7_container_9_4, R.id.weekday7_container_10_4,
                                R.id.weekday7_container_11_4, R.id.weekday7_container_12_4}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_5, R.id.weekday7_container_2_5,
                                R.id.weekday7_container_3_5, R.id.weekday7_container_4_5, R.id.weekday7_container_5_5,
                                R.id.weekday7_container_6_5, R.id.weekday7_container_7_5, R.id.weekday7_container_8_5,
                                R.id.weekday7_container_9_5, R.id.weekday7_container_10_5,
                                R.id.weekday7_container_11_5}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_6, R.id.weekday7_container_2_6,
                                R.id.weekday7_container_3_6, R.id.weekday7_container_4_6, R.id.weekday7_container_5_6,
                                R.id.weekday7_container_6_6, R.id.weekday7_container_7_6, R.id.weekday7_container_8_6,
                                R.id.weekday7_container_9_6, R.id.weekday7_container_10_6}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_7, R.id.weekday7_container_2_7,
                                R.id.weekday7_container_3_7, R.id.weekday7_container_4_7, R.id.weekday7_container_5_7,
                                R.id.weekday7_container_6_7, R.id.weekday7_container_7_7, R.id.weekday7_container_8_7,
                                R.id.weekday7_container_9_7}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_8, R.id.weekday7_container_2_8,
                                R.id.weekday7_container_3_8, R.id.weekday7_container_4_8, R.id.weekday7_container_5_8,
                                R.id.weekday7_container_6_8, R.id.weekday7_container_7_8,
                                R.id.weekday7_container_8_8}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_9, R.id.weekday7_container_2_9,
                                R.id.weekday7_container_3_9, R.id.weekday7_container_4_9, R.id.weekday7_container_5_9,
                                R.id.weekday7_container_6_9, R.id.weekday7_container_7_9}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_10, R.id.weekday7_container_2_10,
                                R.id.weekday7_container_3_10, R.id.weekday7_container_4_10,
                                R.id.weekday7_container_5_10, R.id.weekday7_container_6_10}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_11, R.id.weekday7_container_2_11,
                                R.id.weekday7_container_3_11, R.id.weekday7_container_4_11,
                                R.id.weekday7_container_5_11}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_12, R.id.weekday7_container_2_12,
                                R.id.weekday7_container_3_12, R.id.weekday7_container_4_12}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_13, R.id.weekday7_container_2_13,
                                R.id.weekday7_container_3_13}),
                        CollectionsKt.listOf(new Integer[]{R.id.weekday7_container_1_14, R.id.weekday7_container_2_14}),
                        CollectionsKt.listOf(R.id.weekday7_container_1_15)})});
    }

    /**
     * The whole week is drawn inside one item, so the collection has exactly one row and getViewAt
     * is asked only for position 0.
     */
    @Override
    public final int getCount() {
        return 1;
    }

    /**
     * Ids are the positions themselves. With one row the only id is 0, which keeps the
     * hasStableIds answer of true consistent across refreshes.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Shown by the host in place of the item until getViewAt returns. It uses its own small layout
     * rather than the grid, so it needs no data.
     */
    @Override
    public final RemoteViews getLoadingView() {
        return new RemoteViews(this.service.getPackageName(), R.layout.appwidget_list_loading);
    }

    /**
     * Builds the grid from nothing on each call and ignores the position. The order matters: every
     * span container is hidden first, then the cached week is checked, period rows and time labels
     * are set, spare rows are hidden, and only then are classes placed. That way a container is
     * visible only if a class was put into it during this call. Colour state is local, so the
     * palette colour a course gets depends on the order in which courses appear in this snapshot.
     */
    @Override
    public final RemoteViews getViewAt(int position) {
        // A fresh RemoteViews on each call, so nothing from an earlier render carries over. Every
        // visibility and text change below is an action recorded on it and applied later by the
        // host.
        RemoteViews views = new RemoteViews(this.service.getPackageName(),
                R.layout.appwidget_week_class_schedule_4x4_grid_data_content);
        try {
            // Hides all 7 × 120 span containers (each day has 15 + 14 + ... + 1 = 120). Only
            // containers chosen in the placement loop below then become visible, whatever the
            // layout declares by default.
            for (Object weekday : this.weekdayContainerIds) {
                for (Object row : (List) weekday) {
                    for (Object id : (List) row) {
                        views.setViewVisibility(((Number) id).intValue(), View.GONE);
                    }
                }
            }

            // Maps a course uuid to the palette colour it was given, so every class of that course
            // without a colour of its own gets the same colour this week. It lives only for this
            // call. Classes with a missing uuid all share the empty-string key and so share one
            // colour.
            LinkedHashMap<String, Integer> colorByCourse = new LinkedHashMap<>();
            // Eleven palette colours, used in order for courses that have no colour of their own.
            // The rotation index below wraps back to the first after the eleventh.
            List barColors = CollectionsKt.listOf(new Integer[]{AppHolder.getColor(R.color.month_schedule_bar_color1),
                    AppHolder.getColor(R.color.month_schedule_bar_color2),
                    AppHolder.getColor(R.color.month_schedule_bar_color3),
                    AppHolder.getColor(R.color.month_schedule_bar_color4),
                    AppHolder.getColor(R.color.month_schedule_bar_color5),
                    AppHolder.getColor(R.color.month_schedule_bar_color6),
                    AppHolder.getColor(R.color.month_schedule_bar_color7),
                    AppHolder.getColor(R.color.month_schedule_bar_color8),
                    AppHolder.getColor(R.color.month_schedule_bar_color9),
                    AppHolder.getColor(R.color.month_schedule_bar_color10),
                    AppHolder.getColor(R.color.month_schedule_bar_color11)});
            // Data comes only from this cache at render time, not from onDataSetChanged. A null
            // result leads to the branch that hides the grid.
            WeekClasses weekClasses = AppWidgetDataCache.INSTANCE.getWeekClasses("week_class_schedule_4x4_cache");
            // Rendering needs a class count, a day list and exactly seven day entries, one per day
            // column of the id tables. Any other shape, including six or eight days, takes the
            // else branch and hides the whole container instead of drawing a partial week.
            if (weekClasses != null && weekClasses.getAllClassCount() != null
                    && weekClasses.getList() != null && weekClasses.getList().size() == 7) {
                // Set explicitly because the failure branch hides this same container; each call
                // decides its visibility afresh.
                views.setViewVisibility(R.id.container, View.VISIBLE);
                // Defaults to no ranges, so every time label is blanked when the range string is
                // null or blank.
                List timeRanges = CollectionsKt.emptyList();
                String classesTimeRange = weekClasses.getClassesTimeRange();
                if (classesTimeRange != null && !StringsKt.isBlank(classesTimeRange)) {
                    // The expected form is comma-separated start~end pairs in epoch milliseconds,
                    // one pair per period in period order. Example: '1000~2000,3000~4000' becomes
                    // [['1000','2000'],['3000','4000']]. A limit of 0 means no limit on the number
                    // of parts, and matching is case-sensitive.
                    Iterable ranges = (Iterable) StringsKt.split(weekClasses.getClassesTimeRange(),
                            new String[]{","}, false, 0);
                    // The initial capacity is the size of ranges when it is a collection,
                    // otherwise 10; it only affects allocation.
                    ArrayList parsedRanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ranges, 10));
                    for (String range : (Iterable<String>) ranges) {
                        // Each entry is split again on '~' without trimming. Spaces or a missing
                        // '~' surface later as a parse or index failure, which the outer catch
                        // handles.
                        parsedRanges.add(StringsKt.split(range, new String[]{"~"}, false, 0));
                    }
                    timeRanges = CollectionsKt.toList(parsedRanges);
                }
                // Unboxing is safe here because the null case was ruled out above.
                int classCount = weekClasses.getAllClassCount();

                // Walks the periods that exist, from 1 up to the class count. With a count of 0
                // the loop does nothing, and the next block hides all fifteen rows.
                for (int number = 1; number <= classCount; number++) {
                    // Stops at fifteen because every id table has only fifteen period slots; a
                    // count of 20 shows rows 1..15 and ignores the rest.
                    if (number > 15) {
                        break;
                    }
                    int index = number - 1;
                    // Shows the row label, and the loop below shows the same row's cell in each of
                    // the seven day columns.
                    views.setViewVisibility(((Number) this.classNumIds.get(index)).intValue(), View.VISIBLE);
                    for (Object grid : this.weekdayGridIds) {
                        views.setViewVisibility(((Number) ((List) grid).get(index)).intValue(), View.VISIBLE);
                    }
                    // Periods beyond the number of parsed ranges get an empty label instead of
                    // failing. For example, with 10 periods and 8 ranges, periods 9 and 10 show no
                    // time.
                    if (index < timeRanges.size()) {
                        List range = (List) timeRanges.get(index);
                        // range.get(0) is the start and range.get(1) the end. A pair with no '~'
                        // has only one part, so get(1) throws and rendering ends through the
                        // catch.
                        long startMillis = Long.parseLong((String) range.get(0));
                        // Formatted as 24-hour hours and minutes in the device's default time
                        // zone, so the same millisecond value can show different clock times on
                        // devices set to different zones. A new formatter is created for each use.
                        String start = new SimpleDateFormat("HH:mm").format(new Date(startMillis));
                        long endMillis = Long.parseLong((String) range.get(1));
                        String end = new SimpleDateFormat("HH:mm").format(new Date(endMillis));
                        // The start sits above the end on two lines within one label.
                        String text = start + "\n" + end;
                        views.setTextViewText(((Number) this.classTimeIds.get(index)).intValue(), text);
                    } else {
                        // Cleared explicitly so that a period with no range shows blank text
                        // rather than whatever the layout holds.
                        views.setTextViewText(((Number) this.classTimeIds.get(index)).intValue(), "");
                    }
                }

                // Hides the period rows after the class count. Example: a count of 10 hides rows
                // 11 to 15, indices 10 to 14, in the label list and in all seven day columns. A
                // count of 15 or more skips this block.
                if (weekClasses.getAllClassCount().intValue() < 15) {
                    // number < 16 keeps the last index at 14, the final slot of the fifteen-entry
                    // lists.
                    for (int number = weekClasses.getAllClassCount().intValue() + 1; number < 16; number++) {
                        int index = number - 1;
                        views.setViewVisibility(((Number) this.classNumIds.get(index)).intValue(), View.GONE);
                        for (List grid : (List<List>) this.weekdayGridIds) {
                            views.setViewVisibility(((Number) grid.get(index)).intValue(), View.GONE);
                        }
                    }
                }

                // Always 7 here, as guaranteed by the size check above.
                int dayCount = weekClasses.getList().size();
                // Shared across all days, so the palette rotation continues through the week
                // instead of restarting each day. A course's colour is fixed by the first day on
                // which it appears.
                int colorIndex = 0;
                for (int day = 0; day < dayCount; day++) {
                    // The last span seen on this day, whether it was drawn or skipped; reset for
                    // each day. Because both start at 0, the first class of a day with a start of
                    // 1 or more is always drawn.
                    int lastEnd = 0;
                    int lastStart = 0;
                    // Classes are taken in list order. The overlap test compares each class only
                    // with the one before it, so this order decides which of two clashing classes
                    // is drawn.
                    for (Object dayClass : (Iterable) ((WeekClassesItem) weekClasses.getList().get(day))
                            .getClasses()) {
                        DayClassesItem item = (DayClassesItem) dayClass;
                        // A class with no span string is ignored entirely and does not change
                        // lastStart or lastEnd.
                        if (item.getClasses() != null) {
                            // The span is first~last as period numbers, so '3~5' gives start 3 and
                            // end 5. The numbers are not trimmed, so '3 ~ 5' makes parseInt throw.
                            List span = StringsKt.split(item.getClasses(), new String[]{"~"}, false, 0);
                            int start = Integer.parseInt((String) span.get(0));
                            // A class is drawn only if its span does not overlap the span of the
                            // previous class on the same day, since two overlapping spans would
                            // need the same rows. Example: after 3~4, a class 5~6 is drawn (5 >
                            // 4), but 4~5 is skipped because 4 > 4 and 5 < 3 are both false. A
                            // class wholly before the previous one, such as 1~2 after 3~4, is
                            // drawn because 2 < 3.
                            int end = Integer.parseInt((String) span.get(1));
                            // Skip a class that lies inside the span of the previous one.
                            if (start > lastEnd || end < lastStart) {
                                // Picks the container for this day, start period and length. For
                                // example, day 2 with span 3~5 uses day 2's list for start 3 and
                                // its entry for length 3.
                                int containerId = ((Number) ((List) ((List) this.weekdayContainerIds.get(day))
                                        .get(start - 1)).get(end - start)).intValue();
                                // Clears any child already in the container so that it holds
                                // exactly the one class view added below.
                                views.removeAllViews(containerId);
                                // Undoes, for this container only, the blanket hide done at the
                                // start of this call.
                                views.setViewVisibility(containerId, View.VISIBLE);
                                // One child view per class, inflated from its own layout and
                                // nested into the span container.
                                RemoteViews classViews = new RemoteViews(this.service.getPackageName(),
                                        R.layout.appwidget_week_class_schedule_4x4_one_class_content);
                                // A missing name shows as empty text rather than the word null.
                                String name = item.getName();
                                if (name == null) {
                                    name = "";
                                }
                                String addr = item.getAddr();
                                // The location is appended on a new line with an '@' prefix only
                                // when it has non-blank text; name 'A' with location 'B' gives
                                // 'A\n@B'.
                                if (addr != null && !StringsKt.isBlank(addr)) {
                                    name = name + "\n@" + item.getAddr();
                                }
                                classViews.setTextViewText(R.id.class_content, name);
                                // A null uuid becomes the empty key, so all such classes share one
                                // palette colour within a call.
                                String courseUuid = item.getCourseUuid();
                                if (courseUuid == null) {
                                    courseUuid = "";
                                }
                                // An explicit colour on the class wins over the palette. It is not
                                // recorded in colorByCourse and does not advance the rotation.
                                String bgColor = item.getBgColor();
                                int color;
                                if (bgColor != null && !StringsKt.isBlank(bgColor)) {
                                    // The stored value is hex without '#', so 'FF8800' becomes
                                    // '#FF8800'. An unparseable value throws
                                    // IllegalArgumentException, which ends rendering through the
                                    // catch.
                                    color = Color.parseColor("#" + item.getBgColor());
                                } else if (colorByCourse.containsKey(courseUuid)) {
                                    // Later classes of a course that already has a colour reuse it
                                    // without moving the rotation.
                                    color = colorByCourse.get(courseUuid).intValue();
                                } else {
                                    // A new course takes the next palette colour. With eleven
                                    // colours, the twelfth distinct course gets the first colour
                                    // again because the index wraps from 10 to 0.
                                    color = ((Number) barColors.get(colorIndex)).intValue();
                                    if (colorIndex == barColors.size() - 1) {
                                        colorIndex = 0;
                                    } else {
                                        colorIndex++;
                                    }
                                    // Recorded so that the course keeps this colour for the rest
                                    // of this call.
                                    colorByCourse.put(courseUuid, color);
                                }
                                // RemoteViews records the method name and the int, and the host
                                // calls that setter on the background view when it applies the
                                // views.
                                classViews.setInt(R.id.class_content_bg, "setBackgroundColor", color);
                                // Brightness is the weighted sum 0.299 R + 0.587 G + 0.114 B
                                // divided by 255, compared with 0.59. White (255,255,255) scores
                                // 1.0 and gets dark text, while pure blue (0,0,255) scores 0.114
                                // and gets light text. Mid grey (128,128,128) scores about 0.50,
                                // which is below the threshold, so it also gets light text.
                                int red = Color.red(color);
                                int green = Color.green(color);
                                // Dark text on bright backgrounds, light text on dark ones.
                                int textColor = (Color.blue(color) * 0.114 + (green * 0.587 + red * 0.299)) / 255
                                        > 0.59 ? R.color.bar_bg_text_color_dark
                                        : R.color.bar_bg_text_color_light;
                                // textColor is a colour resource id rather than a colour value, so
                                // it is resolved against the application context before being
                                // applied.
                                App app = AppHolder.app;
                                classViews.setTextColor(R.id.class_content, ContextCompat.getColor(app, textColor));
                                // Adds the finished class view as the only child of the chosen
                                // container.
                                views.addView(containerId, classViews);
                            }
                            // Updated whether or not the class was drawn, so a skipped class still
                            // becomes the reference for the next overlap test. After 3~4 and then
                            // a skipped 4~5, a class 6~6 is compared against 4~5.
                            lastEnd = end;
                            lastStart = start;
                        }
                    }
                }
            } else {
                // Missing or wrongly shaped data hides the whole grid. The span containers are
                // already hidden from the start of this call, and no row or time text is set.
                views.setViewVisibility(R.id.container, View.GONE);
            }
            // Set in both branches. The empty Intent adds no extras when merged into the
            // collection's click template, so a tap on the grid carries nothing specific to a day
            // or period.
            views.setOnClickFillInIntent(R.id.container, new Intent());
        } catch (Throwable throwable) {
            // Any failure, from number parsing, bad colours, index lookups or the cache read, is
            // handed to a launched ReportErrorCoroutine. It is not rethrown, so the host still
            // receives a view.
            CoroutineLauncher.launch(DispatcherProvider.scope(), null,
                    new ReportErrorCoroutine(throwable, null), 3);
        }
        // Returned even after a failure, holding every action recorded up to the point of the
        // exception. A failure can therefore leave some rows or classes drawn and others not.
        return views;
    }

    /**
     * One type, because getViewAt always inflates the same grid layout.
     */
    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    /**
     * True matches getItemId, since the single row always has id 0.
     */
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    /**
     * Nothing to set up: the id tables are built in the constructor and data is fetched inside
     * getViewAt.
     */
    @Override
    public final void onCreate() {
    }

    /**
     * Nothing is reloaded here. Because getViewAt reads the cache on every call, new data takes
     * effect on the next getViewAt without extra work.
     */
    @Override
    public final void onDataSetChanged() {
    }

    /**
     * No resources are held here, since every RemoteViews and formatter is created within a single
     * call.
     */
    @Override
    public final void onDestroy() {
    }
}
