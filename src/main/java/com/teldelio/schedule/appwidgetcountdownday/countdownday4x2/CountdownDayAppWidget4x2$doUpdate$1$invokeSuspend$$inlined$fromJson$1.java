package com.teldelio.schedule.appwidgetcountdownday.countdownday4x2;

import com.google.gson.reflect.TypeToken;
import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData;

import java.util.List;

/** 倒数日列表小部件的 Gson TypeToken，用于反序列化 CountdownDayListItemAppWidgetData 列表。 */
public final class CountdownDayAppWidget4x2$doUpdate$1$invokeSuspend$$inlined$fromJson$1
        extends TypeToken<List<? extends CountdownDayListItemAppWidgetData>> {
}
