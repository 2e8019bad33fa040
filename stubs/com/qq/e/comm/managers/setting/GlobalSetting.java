// Stand-in for GDT's GlobalSetting (ad service, not rebuilt): keeps the channel; the other
// settings go nowhere.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    private static int channel;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setChannel(int value) {
        channel = value;
    }

    public static int getChannel() {
        return channel;
    }

    public static void setExtraUserData(Map<String, String> data) {
    }
}
