/*
 * Receives push-service callbacks, but only `onRegister` does any work. On registration it reads
 * the current register ID from `HeytapPushManager`, not from the callback arguments. If that ID is
 * non-blank, it posts a `DelayedTask` in mode 2 to the main thread. Three separate instances
 * exist, and all behave the same.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import kotlin.text.StringsKt;

/**
 * The OPPO (Heytap) push callback: a registration hands its id to Dart.
 */
public final class PushMessageCodec implements ICallBackResultService {

    /**
     * Three distinct instances with identical behaviour; callers can tell them apart only by
     * identity.
     */
    public static final PushMessageCodec standardInstance;
    public static final PushMessageCodec secondaryInstance;
    public static final PushMessageCodec tertiaryInstance;

    static {
        standardInstance = new PushMessageCodec();
        secondaryInstance = new PushMessageCodec();
        tertiaryInstance = new PushMessageCodec();
    }

    @Override
    public void onError(int i, String s, String s1, String s2) {

    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }

    @Override
    public void onRegister(int i, String s, String s1, String s2) {
        final String regId = HeytapPushManager.getRegisterID();
        // A null or whitespace-only ID is ignored; otherwise the task is posted to the main
        // looper, so it runs on the UI thread.
        if (regId != null && !StringsKt.isBlank(regId))
            new Handler(Looper.getMainLooper()).post(new DelayedTask(regId, 2));
    }

    @Override
    public void onSetPushTime(int i, String s) {

    }

    @Override
    public void onUnRegister(int i, String s, String s1) {

    }
}
