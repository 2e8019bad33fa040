/*
 * Huawei HMS push service that overrides only message delivery, with an empty handler.
 */
package com.teldelio.schedule.push.huawei;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public final class HuaweiPushMessageReceiver extends HmsMessageService {
    // Incoming messages are ignored.
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
