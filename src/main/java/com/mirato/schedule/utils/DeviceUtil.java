/*
 * init does nothing, so calling it any number of times has no effect.
 */
package com.mirato.schedule.utils;

/**
 * Device facts for the app. AppModel.init calls init at start-up; nothing in the app reads a
 * device fact yet, so there is nothing to gather.
 */
public class DeviceUtil {

    public static void init() {
    }
}
