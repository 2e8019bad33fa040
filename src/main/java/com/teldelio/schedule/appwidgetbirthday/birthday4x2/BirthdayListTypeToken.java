/*
 * Gson type token that captures List<? extends BirthdayListItemAppWidgetData> at runtime, so JSON
 * can be read back as that list type.
 */
package com.teldelio.schedule.appwidgetbirthday.birthday4x2;

import com.google.gson.reflect.TypeToken;
import com.teldelio.schedule.data.BirthdayListItemAppWidgetData;

import java.util.List;

public final class BirthdayListTypeToken extends TypeToken<List<? extends BirthdayListItemAppWidgetData>> {
}
