// Stand-in for Honor's push client (push service that can't be had): init with auto-init gives
// this install a token and hands it to the app's HonorMessageService (the service the manifest
// declares for ACTION), as the push service does.
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.UUID;

public class HonorPushClient {
    public static final String ACTION = "com.hihonor.push.action.MESSAGING_EVENT";
    private static final HonorPushClient instance = new HonorPushClient();
    private String token;

    public static HonorPushClient getInstance() {
        return instance;
    }

    public void init(Context context, boolean autoInit) {
        if (!autoInit) {
            return;
        }
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            try {
                ((HonorMessageService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance()).onNewToken(token);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
