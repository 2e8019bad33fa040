// Stand-in for Xiaomi's MiPush client (push service that can't be had): registerPush gives this
// install a registration id and sends the "register" result to the app's PushMessageReceiver,
// as the push service does.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.UUID;

public class MiPushClient {
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            // Kept only in memory, so a new process gets a new id; MiPush's stays.
            regId = UUID.randomUUID().toString();
        }
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(regId);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, "register")
                .putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L)
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_ARGUMENTS, arguments));
    }
}
