/*
 * Handles vivo notification clicks. The base class runs first, then on vivo devices only, a click
 * whose message carries skip content asks to start the app's launch activity. It then posts that
 * content to the main looper as a DelayedTask with flag 3, the same task type the Honor service
 * posts with flag 0.
 */
package com.teldelio.schedule.push.vivo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Locale;

import unnamed.AppHolder;
import unnamed.DelayedTask;
import kotlin.jvm.internal.Intrinsics;

public final class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onNotificationMessageClicked(context, msg);
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!upperCase.equals("vivo".toUpperCase(Locale.ROOT))) {
            return;
        }
        // A null message, or a message with null skip content, ends the click without launching
        // anything.
        if (msg != null) {
            String skipContent = msg.getSkipContent();
            if (skipContent == null) {
                return;
            }
            PackageManager packageManager = context.getPackageManager();
            Context appContext = AppHolder.app;
            // AppHolder.app must be set before a click arrives; when it is null, an
            // uninitialized-property exception is thrown instead of launching.
            if (appContext != null) {
                context.startActivity(packageManager.getLaunchIntentForPackage(appContext.getPackageName()));
                // The task is queued on the main looper rather than run here, so it runs on the
                // main thread after this callback returns.
                new Handler(Looper.getMainLooper()).post(new DelayedTask(skipContent, 3));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }
}
