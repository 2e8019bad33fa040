/*
 * Feeds rows to a home-screen memo list widget, in a compact 2x2 form or a larger 4x2 form chosen
 * by which service constructs it. onDataSetChanged refills the memos list from AppWidgetDataCache
 * under a key built from the widget id, and getCount and getViewAt then read that list, so a
 * refresh must come before rows are asked for. Each row shows the memo title, or asterisks while
 * the widget's eye toggle is closed, and carries click extras with the memo's local id and folder
 * uuid. Errors while building a row go to an error reporter, and the row is still returned.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.AppWidgetDataCache;
import com.teldelio.schedule.appwidgetmemo.MemoListRemoteViewsService2x2;
import com.teldelio.schedule.appwidgetmemo.MemoListRemoteViewsService4x2;
import com.teldelio.schedule.data.Memo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public final class MemoWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
        // 0 for the 2x2 widget, 1 for the 4x2 widget
        public final int variant;
        /**
         * Supplies the package name for every RemoteViews built here.
         */
        public final RemoteViewsService service;
        public final int widgetId;
        /**
         * Holds the memos from the latest refresh; positions passed to getViewAt index into this
         * list.
         */
        public final ArrayList<Memo> memos;

        public MemoWidgetFactory(MemoListRemoteViewsService2x2 service, int widgetId) {
            this.variant = 0;
            this.service = service;
            this.widgetId = widgetId;
            this.memos = new ArrayList<>();
        }

        public MemoWidgetFactory(MemoListRemoteViewsService4x2 service, int widgetId) {
            this.variant = 1;
            this.service = service;
            this.widgetId = widgetId;
            this.memos = new ArrayList<>();
        }

        /**
         * The cache is read on every call, so a changed toggle shows on the next row drawn without
         * needing a data refresh.
         */
        public boolean isEyesClosed() {
            final String cacheKey = "memos_2x2_eye_close_" + widgetId;
            return AppWidgetDataCache.INSTANCE.getCloseEyes(cacheKey);
        }

        @Override
        public void onCreate() {
            // Lifecycle callback
        }

        @Override
        public void onDestroy() {
            // Lifecycle callback
        }

        @Override
        public void onDataSetChanged() {
            // Clearing first makes the list hold only the memos cached now, instead of adding them
            // to those from earlier refreshes.
            this.memos.clear();
            final String cacheKey = "memos_2x2_cache_" + widgetId;
            this.memos.addAll((Collection) AppWidgetDataCache.INSTANCE.getMemos(cacheKey));
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // The 2x2 row fills in only the title; the 4x2 row below adds a subtitle, the ic_top
            // icon and a date.
            if (variant == 0) {
                RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.appwidget_memo_list_2x2_item);
                try {
                    // A position outside the list throws here and goes to the catch, so the row
                    // comes back with none of its views filled in.
                    Memo item = memos.get(position);
                    // Titles are masked while the widget's eye toggle is closed
                    if (AppWidgetDataCache.INSTANCE.getCloseEyes("memos_2x2_eye_close_" + widgetId)) {
                        rv.setTextViewText(R.id.content, "******");
                    } else {
                        rv.setTextViewText(R.id.content, item.getContentBriefTitle());
                    }

                    // The extras name the tapped memo for the click on item_container.
                    Intent extras = new Intent();
                    extras.putExtra("memos_app_widget_extra_memo_item_click_local_id", item.getLocalId());
                    extras.putExtra("memos_app_widget_extra_memo_item_click_folder_uuid", item.getFolderUuid());
                    rv.setOnClickFillInIntent(R.id.item_container, extras);
                } catch (Throwable e) {
                    // The error is handed to WidgetErrorReporter through CoroutineLauncher rather
                    // than rethrown, and rv is still returned below.
                    CoroutineLauncher.launch(DispatcherProvider.scope(), null, new WidgetErrorReporter(e, null), 3);
                }
                return rv;
            }

            RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.appwidget_memo_list_4x2_item);
            try {
                Memo item = memos.get(position);
                rv.setTextViewText(R.id.content, isEyesClosed() ? "******" : item.getContentBriefTitle());

                String subTitle = item.getContentBriefSubTitle();
                // The subtitle view is hidden, not masked, when the subtitle is null or empty or
                // the eye toggle is closed.
                if (subTitle != null && subTitle.length() > 0 && !isEyesClosed()) {
                    rv.setViewVisibility(R.id.sub_content, View.VISIBLE);
                    rv.setTextViewText(R.id.sub_content, !isEyesClosed() ? item.getContentBriefSubTitle() : "******");
                } else {
                    rv.setViewVisibility(R.id.sub_content, View.GONE);
                }

                // A topOrder above zero shows ic_top; a null topOrder throws on unboxing and the
                // catch ends the row early.
                Integer topOrder = item.getTopOrder();
                rv.setViewVisibility(R.id.ic_top, topOrder.intValue() > 0 ? View.VISIBLE : View.GONE);

                // Sort type 1 shows the creation time, otherwise the modification time
                Long time;
                if (AppWidgetDataCache.INSTANCE.getMemoSortByType("home_memo_list_sort_by_" + widgetId) == 1) {
                    time = item.getCreateTime();
                } else {
                    time = item.getModifyTime();
                }
                // A null creation or modification time also throws here on unboxing and is caught
                // below.
                long millis = time;
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                Calendar then = Calendar.getInstance();
                then.setTimeInMillis(millis);
                // The year is left out for dates in the current year
                String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
                rv.setTextViewText(R.id.time, new SimpleDateFormat(pattern).format(new Date(millis)));

                Intent extras = new Intent();
                extras.putExtra("memos_app_widget_extra_memo_item_click_local_id", item.getLocalId());
                extras.putExtra("memos_app_widget_extra_memo_item_click_folder_uuid", item.getFolderUuid());
                rv.setOnClickFillInIntent(R.id.item_container, extras);
            } catch (Throwable e) {
                CoroutineLauncher.launch(DispatcherProvider.scope(), null, new WidgetErrorReporter(e, null), 3);
            }
            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // The host shows this layout while rows are still being built.
            RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.appwidget_list_loading);
            return rv;
        }

        @Override
        public int getViewTypeCount() {
            // Each instance builds every row from the same item layout, so one view type is
            // enough.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The row's position serves as its id.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public int getCount() {
            return memos.size();
        }
    }
