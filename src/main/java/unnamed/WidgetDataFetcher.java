/*
 * Static helpers that call the ScheduleApi.Companion suspend requests for account-book and
 * weight-record widget data, each passing "1" and returning the call's result or its suspension
 * marker.
 */
package unnamed;

import com.teldelio.schedule.http.api.ScheduleApi;

import kotlin.coroutines.Continuation;

/**
 * 小部件数据获取工具类
 */
public abstract class WidgetDataFetcher {

    /**
     * 获取记账小部件数据
     */
    public static Object fetchAccountBookWidget(ScheduleApi.Companion api, Continuation continuation) {
        return api.getAccountBookWidgetData("1", continuation);
    }

    /**
     * 获取体重小部件数据
     */
    public static Object fetchWeightRecordWidget(ScheduleApi.Companion api, Continuation continuation) {
        return api.getWeightRecordWidgetData("1", continuation);
    }
}
