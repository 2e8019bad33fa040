package com.teldelio.schedule.appwidget.todo4quadrant4x4;

import android.content.Context;

import com.teldelio.schedule.appwidget.AppWidgetDataCache;
import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListRemoteViewsFactory2x2;
import com.teldelio.schedule.data.Schedule;
import com.teldelio.schedule.data.Todo4QuadrantAppWidgetData;
import com.teldelio.schedule.data.TodoQuadrantAppWidgetData;

import java.util.List;

import java.util.Collections;

import kotlin.collections.CollectionsKt;

public final class TodoQuadrantListRemoteViewsFactory4x4 extends BaseScheduleListRemoteViewsFactory2x2 {
    /**
     * This is a zero-based quadrant position, 0 to 3 as passed by the four services, and it
     * indexes both the key list and the cached quadrant list.
     */
    private final int quadrantIdx;

    public TodoQuadrantListRemoteViewsFactory4x4(Context context, int quadrantIdx) {
        super(context);
        this.quadrantIdx = quadrantIdx;
    }

    @Override
    public String getIsCheckingKey() {
        // The companion's key list is indexed directly, so an index outside that list throws
        // instead of yielding null.
        return Todo4Quadrant4x4.Companion.getKeyIsCheckingList().get(quadrantIdx);
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "";
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "";
    }

    @Override
    public List<Schedule> getSchedules() {
        Todo4QuadrantAppWidgetData data = AppWidgetDataCache.INSTANCE.getTodo4QuadrantCache("KEY_TODAY_TODO_4_QUADRANT_APP_WIDGET_DATA_2x2_CACHE");
        if(data != null){
            List<TodoQuadrantAppWidgetData> list = data.getQuadrantList();
            if(list != null){
                // getOrNull turns an out-of-range index into null, so a cache that holds fewer
                // quadrants yields an empty list and not an exception.
                TodoQuadrantAppWidgetData quadrant = CollectionsKt.getOrNull(list, quadrantIdx);
                if(quadrant != null){
                    List<Schedule> temp = quadrant.getTodoList();
                    return temp != null ? temp : Collections.emptyList();
                }
            }
        }
        return Collections.emptyList();
    }
}
