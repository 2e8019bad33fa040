/*
 * Holds one SharedPreferences object for the private file "settings". init must run after
 * AppModel.application is set, and getPreferences returns null until init has run.
 */
package com.mirato.schedule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirato.schedule.common.model.AppModel;

/**
 * The older app's stored settings (last sync and update-check times), opened at start-up.
 */
public class SettingsManager {
    private static SharedPreferences preferences;

    public static void init() {
        preferences = AppModel.application.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }
}
