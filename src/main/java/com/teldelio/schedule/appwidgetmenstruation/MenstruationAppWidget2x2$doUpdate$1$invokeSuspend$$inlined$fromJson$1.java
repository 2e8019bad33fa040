package com.teldelio.schedule.appwidgetmenstruation;

import com.google.gson.reflect.TypeToken;
import com.teldelio.schedule.data.MenstruationAppWidgetData;

/** 月经记录小部件的 Gson TypeToken，用于反序列化 MenstruationAppWidgetData。 */
public final class MenstruationAppWidget2x2$doUpdate$1$invokeSuspend$$inlined$fromJson$1
        extends TypeToken<MenstruationAppWidgetData> {
}
