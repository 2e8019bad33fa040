/*
 * Broadcast receiver that, on any intent it receives, registers the shared WeChat SDK API under a
 * fixed app id, throwing if that API was never set.
 */
package com.teldelio.schedule.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.internal.Intrinsics;
import unnamed.WeChatSdk;

public final class WeChatModel$init$1 extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        IWXAPI api = WeChatSdk.api;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
