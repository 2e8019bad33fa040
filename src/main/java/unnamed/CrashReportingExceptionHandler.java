/*
 * Uncaught-exception handler that logs the crashing thread's name and full stack trace. It
 * swallows two known crash patterns and passes every other throwable to the handler it wraps.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReportingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        Logger2.b("AndroidCrashHandlerModel", "子线程捕获到全局崩溃 thread:" + thread.getName());
        Intrinsics.checkNotNull(th);
        // The trace is rendered to text so that the filters below can match class names and
        // messages anywhere in the printed cause chain.
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        String stringWriter2 = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter2, "toString(...)");
        Logger2.b("AndroidCrashHandlerModel", stringWriter2);
        // A NullPointerException about a null OnGlobalLayoutListener returns here, so the wrapped
        // handler never sees it.
        if (stringWriter2.contains("java.lang.NullPointerException") && stringWriter2.contains("Attempt to invoke interface method 'void android.view.ViewTreeObserver$OnGlobalLayoutListener.onGlobalLayout()' on a null object reference")) {
            return;
        }
        // An ArrayIndexOutOfBoundsException whose trace mentions this package prefix is swallowed
        // the same way.
        if (stringWriter2.contains("java.lang.ArrayIndexOutOfBoundsException") && stringWriter2.contains("cn.jiguang.")) {
            return;
        }
        // The delegate is given Thread.currentThread() rather than the thread parameter.
        Thread currentThread = Thread.currentThread();
        this.defaultHandler.uncaughtException(currentThread, th);
    }
}
