// Stand-in for vivo's push client (push service that can't be had): turning push on succeeds
// (state 0) and this install gets one registration id.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private String regId;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (regId == null) {
            // Kept only in memory, so a new process gets a new id; vivo's stays.
            regId = UUID.randomUUID().toString();
        }
        listener.onStateChanged(0);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (regId != null) {
            listener.onSuccess(regId);
        } else {
            listener.onFail(-1);
        }
    }
}
