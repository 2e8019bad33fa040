/*
 * Gives Gson a reusable type token for plain Object, captured through subclassing.
 */
package com.teldelio.schedule.utils;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken reads Object from this class's generic superclass.
 */
public final class ObjectTypeToken extends TypeToken<Object> {
}
