package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.teldelio.schedule.app.App;
import com.teldelio.schedule.push.xiaomi.XiaomiPushMessageReceiver;

public final class PushInitTask implements Runnable {
    public final int taskId;

    public PushInitTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Camera2CameraControlImpl.d();
                return;
            case 1:
                Camera2CameraControlImpl.g();
                return;
            case 2:
                DefaultSurfaceProcessor.a();
                return;
            case 3:
                App app = AppHolder.app;
                if (app == null) {
                    NullChecks.throwUninitialized("app");
                    throw null;
                }
                HmsMessaging.getInstance(app).setAutoInitEnabled(true);
                try {
                    App app2 = AppHolder.app;
                    if (app2 == null) {
                        NullChecks.throwUninitialized("app");
                        throw null;
                    }
                    String token = HmsInstanceId.getInstance(app2).getToken("", "");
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
            case 6:
                com.meizu.cloud.pushsdk.f.a.e();
                return;
            default:
                com.meizu.cloud.pushsdk.f.a.f();
                return;
        }
    }
}
