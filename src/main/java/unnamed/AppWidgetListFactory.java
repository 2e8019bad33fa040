/*
 * Supplies the rows of four home-screen list widgets (birthdays, commemoration days, countdown
 * days and today's check-ins) to Android's RemoteViews collection machinery. Each constructor
 * fixes kind from the type of service it is given, and every callback switches on kind.
 * onDataSetChanged refills the shared items list from AppWidgetDataCache under a cache key chosen
 * by kind. getCount and getViewAt then read that list, so no rows exist until onDataSetChanged has
 * run at least once. getViewAt casts each element to the data class for its kind and binds its
 * fields into a row layout, reporting any failure rather than throwing.
 */
package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.mirato.schedule.R;
import com.teldelio.schedule.app.App;
import com.teldelio.schedule.appwidget.AppWidgetDataCache;
import com.teldelio.schedule.appwidgetbirthday.birthday4x2.BirthdayListRemoteViewsService4x2;
import com.teldelio.schedule.appwidgetcheckin.TodayCheckInListRemoteViewsService4x2;
import com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2.CommemorationDayListRemoteViewsService4x2;
import com.teldelio.schedule.appwidgetcountdownday.countdownday4x2.CountdownDayListRemoteViewsService4x2;
import com.teldelio.schedule.data.BirthdayListItemAppWidgetData;
import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData;
import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData;
import com.teldelio.schedule.data.DayCheckInListItemAppWidgetData;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class AppWidgetListFactory implements RemoteViewsService.RemoteViewsFactory {
    // 0 birthday, 1 commemoration day, 2 countdown day, 3 today's check-ins
    public final int kind;
    /**
     * The hosting service, cast back to its concrete class in getLoadingView and getViewAt; each
     * constructor sets it together with the matching kind, so those casts line up.
     */
    public final RemoteViewsService service;
    /**
     * Row data for the current kind, indexed by position in getViewAt; it starts empty and is
     * replaced as a whole on each onDataSetChanged.
     */
    public final ArrayList items;

    /**
     * Birthday variant, kind 0; the three constructors at the end of the class follow the same
     * pattern for kinds 1, 2 and 3.
     */
    public AppWidgetListFactory(BirthdayListRemoteViewsService4x2 service) {
        kind = 0;
        this.service = service;
        items = new ArrayList<>();
    }

    private final void onCreateBirthday() {
    }

    private final void onCreateCommemorationDay() {
    }

    private final void onCreateCountdownDay() {
    }

    private final void onCreateCheckIn() {
    }

    private final void onDestroyBirthday() {
    }

    private final void onDestroyCommemorationDay() {
    }

    private final void onDestroyCountdownDay() {
    }

    private final void onDestroyCheckIn() {
    }

    /**
     * Every kind reports the size of items, so the count reflects only the last onDataSetChanged
     * and is 0 before the first one.
     */
    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Every kind uses the row's position as its id, so position 3 has id 3.
     */
    @Override
    public final long getItemId(int position) {
        switch (kind) {
            case 0:
                return position;
            case 1:
                return position;
            case 2:
                return position;
            default:
                return position;
        }
    }

    /**
     * All kinds share one loading layout; the per-kind cast is only used to reach getPackageName.
     */
    @Override
    public final RemoteViews getLoadingView() {
        switch (kind) {
            case 0:
                return new RemoteViews(((BirthdayListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_list_loading);
            case 1:
                return new RemoteViews(((CommemorationDayListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_list_loading);
            case 2:
                return new RemoteViews(((CountdownDayListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_list_loading);
            default:
                return new RemoteViews(((TodayCheckInListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_list_loading);
        }
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        switch (this.kind) {
            case 0: {
                // Birthday row. The view is created before the try, so if binding fails partway,
                // the row is still returned with whatever was set before the failure.
                RemoteViews views = new RemoteViews(((BirthdayListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_birthday_list_4x2_item);
                try {
                    // A position at or beyond the size from the last refresh, or an element of
                    // another class, throws here, and the catch below handles it.
                    BirthdayListItemAppWidgetData data = (BirthdayListItemAppWidgetData) this.items.get(position);
                    int nameId = R.id.name;
                    String name = data.getName();
                    String empty = "";
                    // Null text fields are shown as empty strings rather than passed through, and
                    // the same fallback is used for date, days, days_suffix and days_second_line.
                    views.setTextViewText(nameId, name == null ? "" : name);
                    int dateId = R.id.date;
                    String date = data.getDate();
                    views.setTextViewText(dateId, date == null ? "" : date);
                    int daysId = R.id.days;
                    String days = data.getDays();
                    views.setTextViewText(daysId, days == null ? "" : days);
                    int daysSuffixId = R.id.days_suffix;
                    String daysSuffix = data.getDaysSuffix();
                    views.setTextViewText(daysSuffixId, daysSuffix == null ? "" : daysSuffix);
                    int daysSecondLineId = R.id.days_second_line;
                    String daysSecondLine = data.getDaysSecondLine();
                    views.setTextViewText(daysSecondLineId, daysSecondLine != null ? daysSecondLine : empty);
                    // An empty fill-in intent on item_container gives every row the widget's click
                    // template action with no per-row extras.
                    views.setOnClickFillInIntent(R.id.item_container, new Intent());
                } catch (Throwable e) {
                    // Any failure while binding is handed to WidgetErrorReporter through a
                    // launched coroutine instead of propagating to the widget host.
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new WidgetErrorReporter(e, null), 3);
                }
                return views;
            }
            case 1: {
                // Commemoration-day row: the same text fields as the birthday row, plus colouring
                // of days and days_suffix.
                RemoteViews views = new RemoteViews(((CommemorationDayListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_commemoration_day_list_4x2_item);
                try {
                    CommemorationDayListItemAppWidgetData data = (CommemorationDayListItemAppWidgetData) this.items.get(position);
                    int nameId = R.id.name;
                    String name = data.getName();
                    String empty = "";
                    views.setTextViewText(nameId, name == null ? "" : name);
                    int dateId = R.id.date;
                    String date = data.getDate();
                    views.setTextViewText(dateId, date == null ? "" : date);
                    int daysId = R.id.days;
                    String days = data.getDays();
                    views.setTextViewText(daysId, days == null ? "" : days);
                    int daysColorId = R.id.days;
                    Boolean passed = data.isPassed();
                    Boolean trueValue = Boolean.TRUE;
                    // Only isPassed equal to Boolean.TRUE selects secondary_text; false and null
                    // both select primary, so null gives primary.
                    int colorId = Intrinsics.areEqual(passed, trueValue) ? R.color.secondary_text : R.color.primary;
                    // Colours are resolved against the application held in AppHolder. If it is
                    // unset, the Kotlin intrinsic throws, and the catch reports the error, leaving
                    // the colour and later fields unset.
                    App app = AppHolder.app;
                    if (app == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    views.setTextColor(daysColorId, ContextCompat.getColor(app, colorId));
                    int daysSuffixId = R.id.days_suffix;
                    String daysSuffix = data.getDaysSuffix();
                    views.setTextViewText(daysSuffixId, daysSuffix == null ? "" : daysSuffix);
                    int daysSuffixColorId = R.id.days_suffix;
                    // The suffix repeats the same passed test, so days and days_suffix always get
                    // the same colour.
                    int suffixColorId = Intrinsics.areEqual(data.isPassed(), trueValue) ? R.color.secondary_text : R.color.primary;
                    App app1 = AppHolder.app;
                    if (app1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    views.setTextColor(daysSuffixColorId, ContextCompat.getColor(app1, suffixColorId));
                    int daysSecondLineId = R.id.days_second_line;
                    String daysSecondLine = data.getDaysSecondLine();
                    views.setTextViewText(daysSecondLineId, daysSecondLine != null ? daysSecondLine : empty);
                    views.setOnClickFillInIntent(R.id.item_container, new Intent());
                } catch (Throwable e) {
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new WidgetErrorReporter(e, null), 3);
                }
                return views;
            }
            case 2: {
                // Countdown-day row: bound exactly like the commemoration-day row, with its own
                // layout and data class.
                RemoteViews views = new RemoteViews(((CountdownDayListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_countdown_day_list_4x2_item);
                try {
                    CountdownDayListItemAppWidgetData data = (CountdownDayListItemAppWidgetData) this.items.get(position);
                    int nameId = R.id.name;
                    String name = data.getName();
                    String empty = "";
                    views.setTextViewText(nameId, name == null ? "" : name);
                    int dateId = R.id.date;
                    String date = data.getDate();
                    views.setTextViewText(dateId, date == null ? "" : date);
                    int daysId = R.id.days;
                    String days = data.getDays();
                    views.setTextViewText(daysId, days == null ? "" : days);
                    int daysColorId = R.id.days;
                    Boolean passed = data.isPassed();
                    Boolean trueValue = Boolean.TRUE;
                    int colorId = Intrinsics.areEqual(passed, trueValue) ? R.color.secondary_text : R.color.primary;
                    App app = AppHolder.app;
                    if (app == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    views.setTextColor(daysColorId, ContextCompat.getColor(app, colorId));
                    int daysSuffixId = R.id.days_suffix;
                    String daysSuffix = data.getDaysSuffix();
                    views.setTextViewText(daysSuffixId, daysSuffix == null ? "" : daysSuffix);
                    int daysSuffixColorId = R.id.days_suffix;
                    int suffixColorId = Intrinsics.areEqual(data.isPassed(), trueValue) ? R.color.secondary_text : R.color.primary;
                    App app1 = AppHolder.app;
                    if (app1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    views.setTextColor(daysSuffixColorId, ContextCompat.getColor(app1, suffixColorId));
                    int daysSecondLineId = R.id.days_second_line;
                    String daysSecondLine = data.getDaysSecondLine();
                    views.setTextViewText(daysSecondLineId, daysSecondLine != null ? daysSecondLine : empty);
                    views.setOnClickFillInIntent(R.id.item_container, new Intent());
                } catch (Throwable e) {
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new WidgetErrorReporter(e, null), 3);
                }
                return views;
            }
            default: {
                // Check-in row: a 2x2 item layout showing the target name and a progress text
                // instead of date and day fields.
                RemoteViews views = new RemoteViews(((TodayCheckInListRemoteViewsService4x2) service).getPackageName(),
                        R.layout.appwidget_today_check_in_list_2x2_item);
                try {
                    DayCheckInListItemAppWidgetData data = (DayCheckInListItemAppWidgetData) this.items.get(position);
                    String targetName = data.getTargetName();
                    String content = targetName == null ? "" : targetName;
                    Integer checkedInCount = data.getCheckedInCount();
                    // Null counts become 0, so checkedInCount 2 with a null checkInCount displays
                    // as 2/0.
                    int checkedCount = checkedInCount != null ? checkedInCount.intValue() : 0;
                    Integer checkInCount = data.getCheckInCount();
                    int checkInCountValue = checkInCount != null ? checkInCount.intValue() : 0;
                    views.setTextViewText(R.id.content, content);
                    views.setTextViewText(R.id.progress, checkedCount + "/" + checkInCountValue);
                    views.setOnClickFillInIntent(R.id.item_container, new Intent());
                } catch (Throwable e) {
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new WidgetErrorReporter(e, null), 3);
                }
                return views;
            }
        }
    }

    /**
     * Each kind uses a single row layout, so one view type covers every row.
     */
    @Override
    public final int getViewTypeCount() {
        switch (kind) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * True for every kind, with ids taken from positions in getItemId.
     */
    @Override
    public final boolean hasStableIds() {
        switch (kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void onCreate() {
        int kind = this.kind;
    }

    @Override
    public final void onDataSetChanged() {
        // Each branch clears items before addAll, so a refresh never mixes old and new rows; each
        // kind reads its own cache key through its own AppWidgetDataCache getter.
        switch (kind) {
            case 0: {
                ArrayList items = this.items;
                items.clear();
                items.addAll((Collection) AppWidgetDataCache.INSTANCE.getBirthdayListCache("birthday_app_widget_data_4x2_cache"));
                return;
            }
            case 1: {
                ArrayList items = this.items;
                items.clear();
                items.addAll((Collection) AppWidgetDataCache.INSTANCE.getCommemorationDayListCache("commemoration_day_app_widget_data_4x2_cache"));
                return;
            }
            case 2: {
                ArrayList items = this.items;
                items.clear();
                items.addAll((Collection) AppWidgetDataCache.INSTANCE.getCountdownDayListCache("countdown_day_app_widget_data_4x2_cache"));
                return;
            }
            default: {
                ArrayList items = this.items;
                items.clear();
                items.addAll((Collection) AppWidgetDataCache.INSTANCE.getDayCheckInListCache("KEY_TODAY_CHECK_IN_APP_WIDGET_DATA_2x2_CACHE"));
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        int kind = this.kind;
    }

    /**
     * Commemoration-day variant, kind 1.
     */
    public AppWidgetListFactory(CommemorationDayListRemoteViewsService4x2 service) {
        kind = 1;
        this.service = service;
        items = new ArrayList<>();
    }

    /**
     * Countdown-day variant, kind 2.
     */
    public AppWidgetListFactory(CountdownDayListRemoteViewsService4x2 service) {
        kind = 2;
        this.service = service;
        items = new ArrayList<>();
    }

    /**
     * Today's check-in variant, kind 3.
     */
    public AppWidgetListFactory(TodayCheckInListRemoteViewsService4x2 service) {
        kind = 3;
        this.service = service;
        items = new ArrayList<>();
    }
}
