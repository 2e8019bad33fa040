/*
 * Runnable whose taskId chooses one push-related step. Id 3 enables HMS auto-init, fetches the
 * push token, and passes a non-empty token to a DelayedTask on the main looper. Ids 4 and 5 call
 * static hooks on XiaomiPushMessageReceiver, and any other id does nothing. Id 3 needs
 * AppHolder.app to be set beforehand.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.teldelio.schedule.app.App;
import com.teldelio.schedule.push.xiaomi.XiaomiPushMessageReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class PushInitTask implements Runnable {
    public final int taskId;

    public PushInitTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 3:
                App app = AppHolder.app;
                // An unset app raises Kotlin's UninitializedPropertyAccessException from the
                // intrinsic call, so the following throw null is never reached.
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                HmsMessaging.getInstance(app).setAutoInitEnabled(true);
                try {
                    App app2 = AppHolder.app;
                    if (app2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    String token = HmsInstanceId.getInstance(app2).getToken("", "");
                    // A null or empty token is dropped; only a real token is posted, so the
                    // DelayedTask runs on the main thread.
                    if (token != null && token.length() != 0) {
                        new Handler(Looper.getMainLooper()).post(new DelayedTask(token, 1));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("HuaweiPushModel", "", th);
                    return;
                }
            case 4:
                XiaomiPushMessageReceiver.invokeCommandResult();
                return;
            case 5:
                XiaomiPushMessageReceiver.invokeRequirePermissions();
                return;
            default:
                return;
        }
    }
}
