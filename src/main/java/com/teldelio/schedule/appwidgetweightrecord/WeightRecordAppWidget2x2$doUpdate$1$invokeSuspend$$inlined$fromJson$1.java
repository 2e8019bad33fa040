package com.teldelio.schedule.appwidgetweightrecord;

import com.google.gson.reflect.TypeToken;
import com.teldelio.schedule.data.WeightRecordAppWidgetData;

/** 体重记录小部件的 Gson TypeToken，用于反序列化 WeightRecordAppWidgetData。 */
public final class WeightRecordAppWidget2x2$doUpdate$1$invokeSuspend$$inlined$fromJson$1
        extends TypeToken<WeightRecordAppWidgetData> {
}
