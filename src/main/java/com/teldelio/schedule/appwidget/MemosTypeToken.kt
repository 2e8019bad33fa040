/*
 * Gson type token that keeps the full List<Memo> generic type for parsing.
 */
package com.teldelio.schedule.appwidget

import com.google.gson.reflect.TypeToken
import com.teldelio.schedule.data.Memo

class MemosTypeToken : TypeToken<List<Memo>>()
