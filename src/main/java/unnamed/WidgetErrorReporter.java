/*
 * Kotlin suspend-lambda body that reports one captured throwable to the crash reporter with a
 * fixed label, the Flutter method channel model and a widget source key, then completes with Unit.
 * create copies the captured error into a fresh instance for each new continuation, and invoke
 * runs that copy's body at once.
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

public final class WidgetErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable $error;

    public WidgetErrorReporter(Throwable th, Continuation continuation) {
        super(2, continuation);
        this.$error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetErrorReporter(this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure, so a failed resume never reaches the
        // report call.
        ResultKt.throwOnFailure(obj);
        CrashReporter.reportWechatError(this.$error, "[小组件异常]", FlutterMethodChannelModel.INSTANCE, "n_app_widget");
        return Unit.INSTANCE;
    }
}
