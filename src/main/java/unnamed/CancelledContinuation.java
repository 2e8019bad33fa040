/*
 * Records a cancelled coroutine continuation as an exceptional completion. When no cause is given,
 * it builds a CancellationException that names the continuation. _resumed must stay a volatile int
 * because RESUMED_UPDATER updates it atomically.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    private volatile int _resumed = 0;

    public CancelledContinuation(CancellableContinuation continuation, Throwable cause, boolean idempotent) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, idempotent);
    }
}
