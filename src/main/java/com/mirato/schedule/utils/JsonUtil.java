/*
 * Holds one shared Gson instance; getGson returns null until init has run.
 */
package com.mirato.schedule.utils;

import com.google.gson.Gson;

/**
 * Function: JSON解析辅助类
 */
public class JsonUtil {

	private static Gson mGson;

	public static void init() {
		mGson = new Gson();
	}

	public static Gson getGson() {
		return mGson;
	}
}
