/*
 * Receives Xiaomi push callbacks and, on Xiaomi devices only, queues each one on the main looper.
 * There a static invoke method forwards it to a private handler. Only two handlers do real work: a
 * successful register result stores the registration id through FlutterMethodChannelModel, and a
 * notification click launches the app and then passes the message content to the same model.
 * Command results, permission requests and arrived notifications reach handlers that do nothing
 * with them.
 */
package com.teldelio.schedule.push.xiaomi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

import java.util.List;
import java.util.Locale;

import unnamed.AppHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class XiaomiPushMessageReceiver extends PushMessageReceiver {
    // Entry points for the callbacks posted to the main thread.
    public static void invokeRequirePermissions() {
        handleRequirePermissions();
    }

    public static void invokeCommandResult() {
        handleCommandResult();
    }

    public static void invokeRegisterResult(MiPushCommandMessage message) {
        handleRegisterResult(message);
    }

    public static void invokeNotificationArrived(MiPushMessage message) {
        handleNotificationArrived(message);
    }

    public static void invokeNotificationClicked(MiPushMessage message) {
        handleNotificationClicked(message);
    }

    /**
     * Command results are accepted but discarded, so the posted runnable ends here.
     */
    private static final void handleCommandResult() {
    }

    /**
     * Reads the content and drops it, so an arrived notification has no effect beyond this call.
     */
    private static final void handleNotificationArrived(MiPushMessage message) {
        message.getContent();
    }

    private static final void handleNotificationClicked(MiPushMessage message) {
        String content = message.getContent();
        // The content must be non-null; a null content throws here on the main thread, and nothing
        // reaches the Flutter model.
        Intrinsics.checkNotNull(content);
        FlutterMethodChannelModel.INSTANCE.onNotificationMessageClicked(content);
    }

    /**
     * Stores the registration id only for a successful register command. For example, command
     * "register" with result code 0 and arguments ["abc"] stores "abc". A non-zero code, another
     * command, no arguments or a blank first argument store nothing.
     */
    private static final void handleRegisterResult(MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> commandArguments = message.getCommandArguments();
        String extraArgument = null;
        // The first argument is taken as the registration id; it is null when the list is null or
        // empty.
        String registerId = (commandArguments == null || commandArguments.size() <= 0) ? null : commandArguments.get(0);
        if (commandArguments != null && commandArguments.size() > 1) {
            extraArgument = commandArguments.get(1);
        }
        if ("register".equals(command) && message.getResultCode() == 0 && registerId != null && !StringsKt.isBlank(registerId)) {
            Intrinsics.checkNotNull(registerId);
            FlutterMethodChannelModel.INSTANCE.setPushRid(registerId);
        }
    }

    /**
     * Permission requests are posted but end here as a no-op.
     */
    private static final void handleRequirePermissions() {
    }

    @Override
    public void onCommandResult(Context context, final MiPushCommandMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Each callback repeats this maker check: on any maker other than Xiaomi, compared
        // upper-cased under Locale.ROOT, the callback returns before posting anything.
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!upperCase.equals("xiaomi".toUpperCase(Locale.ROOT))) {
            return;
        }
        // Work is queued on the main looper instead of running inside the receiver callback. The
        // static invoke helpers let these anonymous runnables reach the private handlers.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                XiaomiPushMessageReceiver.invokeCommandResult();
            }
        });
    }

    @Override
    public void onNotificationMessageArrived(Context context, final MiPushMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!upperCase.equals("xiaomi".toUpperCase(Locale.ROOT))) {
            return;
        }
        // The message parameter is final so the runnable can carry it until it runs on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                XiaomiPushMessageReceiver.invokeNotificationArrived(message);
            }
        });
    }

    @Override
    public void onNotificationMessageClicked(Context context, final MiPushMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!upperCase.equals("xiaomi".toUpperCase(Locale.ROOT))) {
            return;
        }
        // The app's launch activity is started from the receiver's context before the click
        // content is forwarded.
        PackageManager packageManager = context.getPackageManager();
        Context appContext = AppHolder.app;
        // AppHolder.app must be set before any click arrives; when it is null, the method throws
        // an uninitialized-property exception instead of launching.
        if (appContext != null) {
            context.startActivity(packageManager.getLaunchIntentForPackage(appContext.getPackageName()));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    XiaomiPushMessageReceiver.invokeNotificationClicked(message);
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    @Override
    public void onReceiveRegisterResult(Context context, final MiPushCommandMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!upperCase.equals("xiaomi".toUpperCase(Locale.ROOT))) {
            return;
        }
        // Registration results follow the same posting pattern, and the success and blank-id
        // checks happen later, in handleRegisterResult.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                XiaomiPushMessageReceiver.invokeRegisterResult(message);
            }
        });
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!upperCase.equals("xiaomi".toUpperCase(Locale.ROOT))) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                XiaomiPushMessageReceiver.invokeRequirePermissions();
            }
        });
    }
}
