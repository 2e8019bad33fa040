// Stand-in for vivo's OpenClientPushMessageReceiver: the push service's broadcast of a clicked
// notification (extra "skip_content") becomes onNotificationMessageClicked.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_SKIP_CONTENT = "skip_content";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every broadcast counts as a click here; vivo's receiver also delivers registration ids.
        onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra(EXTRA_SKIP_CONTENT)));
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
