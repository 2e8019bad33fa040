package unnamed;

import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

public final class ReportErrorCoroutine extends SuspendLambda implements Function2 {
    public final Throwable error;

    public ReportErrorCoroutine(Throwable th, Continuation continuation) {
        super(2, continuation);
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportErrorCoroutine(this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportErrorCoroutine) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CrashReporter.reportError(this.error, "", FlutterMethodChannelModel.INSTANCE, "n_app_widget");
        return Unit.INSTANCE;
    }
}
