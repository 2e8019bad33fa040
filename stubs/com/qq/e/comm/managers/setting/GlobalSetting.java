// Stand-in for GDT's GlobalSetting (ad service, not rebuilt): keeps the settings it is given.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    private static boolean enableCollectAppInstallStatus;
    private static int channel;
    private static Map<String, String> extraUserData;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setChannel(int value) {
        channel = value;
    }

    public static int getChannel() {
        return channel;
    }

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData = data;
    }

    public static Map<String, String> getExtraUserData() {
        return extraUserData;
    }
}
