/*
 * Resumes a continuation with a result read from subclass-supplied state when run as a task.
 * Subclasses provide the continuation through delegate, the state through takeState, and a
 * cancellation hook. run installs the continuation's thread context, resumes with an exception, a
 * cancellation or a value, then restores the context. Any throwable escaping that path goes to
 * handleFatalException, which reports it to the coroutine exception handler.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 派发任务
 * 参数的Int值就是调度模式
 */
abstract class TaskDispatcher(@JvmField var mode: Int) : Task(0L, NonBlockingContext) {

    /**
     * Unchecked cast; a wrong type fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * Only a CompletedExceptionally state yields a cause; null means success.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * 取出continuation
     */
    abstract fun delegate(): Continuation<Any?>

    /**
     * 该方法返回该[TaskDispatcher]的状态机所处状态
     */
    abstract fun takeState(): Any?

    abstract fun onCancellation(state: Any?, cause: CancellationException)

    final override fun run() {
        var fatalException: Throwable? = null
        try {
            // A delegate that is not a DispatchedContinuation throws here and is reported as
            // fatal.
            val delegate = delegate() as DispatchedContinuation<Any?>
            val continuation = delegate.continuation
            val threadContext = continuation.context
            val oldValue = updateThreadContext(threadContext, delegate.countOrElement)
            // An undispatched completion is tracked only when context elements were actually
            // installed.
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(threadContext, oldValue)
                else null
            try {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                /*
                 * 若continuation恢复时已带异常,则以该异常为准;
                 * 否则在可取消模式(1、2)下检查job是否已取消
                 */
                val job = if (exception == null && (mode == 1 || mode == 2))
                    // In any mode other than 1 or 2, the continuation resumes even if its job is
                    // already cancelled.
                    context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    // The subclass sees the state before the continuation resumes with the
                    // cancellation cause.
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // Context is restored unless the undispatched completion reports that it should
                // stay.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(threadContext, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // This also runs on success, with null, where it returns at once.
            handleFatalException(fatalException, null)
        }
    }

    // 处理不能处理的错误,所谓不能处理的错误就是致命错误
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            // When both are present, the finally error is attached to the main one so neither is
            // lost.
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        cause!!
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause)
        // The wrapped error is reported to the delegate's context handler instead of being thrown.
        handleCoroutineException(delegate().context, reason)
    }

}
