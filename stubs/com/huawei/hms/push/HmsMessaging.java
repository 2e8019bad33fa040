// Stand-in for Huawei HMS's HmsMessaging (push service that can't be had): the auto-init switch.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static final HmsMessaging instance = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return instance;
    }

    /**
     * Ignored in this stub, unlike HMS, where enabling it makes the SDK fetch a token by itself
     * and hand it to onNewToken.
     */
    public void setAutoInitEnabled(boolean enabled) {
    }
}
