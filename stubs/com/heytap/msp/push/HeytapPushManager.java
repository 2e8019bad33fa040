// Stand-in for Heytap (OPPO) push (push service that can't be had): register gives this install a
// registration id and answers the callback, as the push service does.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static String registerId;

    public static void init(Context context, boolean debug) {
    }

    /**
     * Always true in this stub, unlike Heytap push, which answers whether this device supports it.
     */
    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (registerId == null) {
            registerId = UUID.randomUUID().toString();
        }
        callback.onRegister(0, registerId, context.getPackageName(), "");
    }

    public static String getRegisterID() {
        return registerId;
    }
}
