/*
 * Reuses all of the 2x2 schedule list widget behaviour for type T and swaps in only the 4x2 list
 * layout resource.
 */
package com.teldelio.schedule.appwidget.baseschedulelist4x2;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListWidget2x2;

public abstract class BaseScheduleListWidget4x2<T> extends BaseScheduleListWidget2x2<T> {
    @Override
    public int getAppwidgetLayoutId() {
        return R.layout.appwidget_schedule_list_4x2;
    }
}
