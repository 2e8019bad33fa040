/*
 * Honor push callbacks that act only when the device maker is Honor. A new non-blank token is
 * handed to the main looper, wrapped in a DelayedTask with flag 0. A data message runs only the
 * maker comparison and then does nothing.
 */
package com.teldelio.schedule.push.honor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import java.util.Locale;

import unnamed.DelayedTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HonorPushMessageService extends HonorMessageService {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onMessageReceived(HonorPushDataMsg msg) {
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String upperCase2 = "honor".toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        // The comparison result is not used; data messages are not handled.
        upperCase.equals(upperCase2);
    }

    @Override
    public final void onNewToken(String token) {
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Both sides are upper-cased with Locale.ROOT, so the match ignores case and does not
        // depend on the device locale.
        if (!upperCase.equals("honor".toUpperCase(Locale.ROOT))) {
            return;
        }
        // A null, empty or whitespace-only token, e.g. "  ", leaves isEmptyToken true, and the
        // method returns without posting.
        boolean isEmptyToken = true;
        if (token != null && !StringsKt.isBlank(token)) {
            isEmptyToken = false;
        }
        if (isEmptyToken) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new DelayedTask(token, 0));
    }
}
