/*
 * Empty Gson TypeToken subclass whose type argument is Object.
 */
package com.teldelio.schedule.base.utils;

import com.google.gson.reflect.TypeToken;

public final class JsonUtil$fromJson$1 extends TypeToken<Object> { }
