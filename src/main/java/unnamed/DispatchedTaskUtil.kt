/*
 * Turns the result stored in a CancellableContinuationImpl's state into a Kotlin Result, either
 * failure with its exception or success with its value, and resumes delegate with it. When useMode
 * is true, delegate must be a DispatchedContinuation: its inner continuation is resumed in place
 * with its thread context installed around the call.
 */
package unnamed

import kotlin.coroutines.Continuation

internal fun <T> CancellableContinuationImpl<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    val state = CancellableContinuationImpl.g.get(this)
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure<T>(exception) else Result.success(getSuccessfulResult<T>(state))
    if (useMode) {
        // resume the wrapped continuation directly inside its own thread context
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val context = continuation.context
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            continuation.resumeWith(result)
        } finally {
            // Restoration is skipped only when an undispatched completion exists and its
            // clearThreadContext returns false; without a completion the old context is always
            // restored, even if resumeWith throws.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}
