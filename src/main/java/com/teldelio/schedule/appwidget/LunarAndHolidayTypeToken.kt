/*
 * Gson type token that carries the LunarAndHoliday type for deserialization.
 */
package com.teldelio.schedule.appwidget

import com.google.gson.reflect.TypeToken
import com.teldelio.schedule.data.LunarAndHoliday

class LunarAndHolidayTypeToken : TypeToken<LunarAndHoliday>()
