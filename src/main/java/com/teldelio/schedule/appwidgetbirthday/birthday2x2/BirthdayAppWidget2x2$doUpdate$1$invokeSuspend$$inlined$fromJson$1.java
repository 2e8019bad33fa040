/*
 * An empty Gson TypeToken subclass that carries the generic type List of
 * BirthdayListItemAppWidgetData for deserialization.
 */
package com.teldelio.schedule.appwidgetbirthday.birthday2x2;

import com.google.gson.reflect.TypeToken;
import com.teldelio.schedule.data.BirthdayListItemAppWidgetData;

import java.util.List;

public final class BirthdayAppWidget2x2$doUpdate$1$invokeSuspend$$inlined$fromJson$1 extends TypeToken<List<? extends BirthdayListItemAppWidgetData>> {

}
