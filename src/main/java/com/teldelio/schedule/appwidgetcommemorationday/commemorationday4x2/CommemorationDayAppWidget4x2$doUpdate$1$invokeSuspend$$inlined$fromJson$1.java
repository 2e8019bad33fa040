package com.teldelio.schedule.appwidgetcommemorationday.commemorationday4x2;

import com.google.gson.reflect.TypeToken;
import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData;

import java.util.List;

// Gson type token for reading the widget's cached list of items.
public final class CommemorationDayAppWidget4x2$doUpdate$1$invokeSuspend$$inlined$fromJson$1 extends TypeToken<List<? extends CommemorationDayListItemAppWidgetData>> {
}
