/*
 * Kotlin suspend lambda that starts GDTAdSdk once, guarded by AdSlots.enabled. It enables
 * install-status collection, initializes the SDK with the App from AppHolder without starting it,
 * maps MarketChannel.channel to a numeric id, sets that id, starts the SDK with an
 * SdkStartListener and then sets the flag. It never suspends, so invoke runs it to completion
 * synchronously and returns Unit.
 */
package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.teldelio.schedule.app.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SdkInitCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Builds a fresh instance of arity 2 on each call; the incoming argument is not kept.
        return new SdkInitCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SdkInitCoroutine coroutine = (SdkInitCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int channelId;
        boolean z;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure(obj);
        z = AdSlots.enabled;
        if (!z) {
            GlobalSetting.setEnableCollectAppInstallStatus(true);
            App app = AppHolder.app;
            // Throws UninitializedPropertyAccessException when app was never set, before
            // initWithoutStart is reached.
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            GDTAdSdk.initWithoutStart(app, "");
            String channel = MarketChannel.channel;
            // Checked before the switch, since switching on a null String throws
            // NullPointerException.
            if (channel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
                throw null;
            }
            // Each listed channel string maps to its fixed id, and any other string maps to 999.
            switch (channel) {
                case "flyme":
                    channelId = 13;
                    break;

                case "oppo":
                    channelId = 6;
                    break;

                case "huawei":
                    channelId = 8;
                    break;

                case "vivo":
                    channelId = 7;
                    break;

                case "xiaomi":
                    channelId = 10;
                    break;

                case "tencent":
                    channelId = 9;
                    break;

                default:
                    channelId = 999;
                    break;
            }

            GlobalSetting.setChannel(channelId);
            GDTAdSdk.start(new SdkStartListener());
            // Set only after start has been called, so later runs skip the whole block.
            AdSlots.enabled = true;
        }
        return Unit.INSTANCE;
    }
}
