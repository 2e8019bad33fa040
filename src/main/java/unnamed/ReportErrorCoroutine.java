/*
 * Coroutine body that reports a captured Throwable through CrashReporter with the Flutter channel
 * model and a fixed tag. invoke builds a fresh copy bound to the given continuation and runs its
 * body at once. The body never suspends and returns Unit.
 */
package unnamed;

import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;

    public ReportErrorCoroutine(Throwable th, Continuation continuation) {
        super(2, continuation);
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own copy carrying the same error.
        return new ReportErrorCoroutine(this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before anything is reported.
        ResultKt.throwOnFailure(obj);
        CrashReporter.reportWechatError(this.error, "", FlutterMethodChannelModel.INSTANCE, "n_app_widget");
        return Unit.INSTANCE;
    }
}
