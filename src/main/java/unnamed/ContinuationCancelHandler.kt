/*
 * Job node that gets a cancellation cause from its continuation with q(job) and then hands it on.
 * When w() is true, it first updates the h field of the dispatched continuation. A ya0.b claim is
 * replaced by the cause and the call returns, an existing Throwable also ends the call, and any
 * other value is cleared to null. Only then is n(cause) called, followed by o() when w() is false.
 */
package unnamed

class ContinuationCancelHandler(@JvmField val continuation: ac) : z20() {
    override fun invoke(cause: Any?): Any? {
        // A non-null cause that is not a Throwable makes this cast throw ClassCastException.
        onCancelled(cause as Throwable?)
        return Unit
    }

    override fun onCancelled(cause: Throwable?) {
        val job = this.job
        val continuation = this.continuation
        val cancellationCause = continuation.q(job)
        if (continuation.w()) {
            val dispatched = continuation.d as ql
            // Hands the cause to a claimed reusable continuation, or releases the claim.
            loop@ while (true) {
                val updater = ql.h
                val current = updater.get(dispatched)
                val claimed = ya0.b
                if (current == claimed) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cancellationCause)) {
                            return
                        }
                    } while (updater.get(dispatched) === claimed)
                    // A lost race with the claim still present retries the whole check.
                    continue
                }
                if (current is Throwable) {
                    return
                }
                do {
                    if (updater.compareAndSet(dispatched, current, null)) {
                        break@loop
                    }
                } while (updater.get(dispatched) === current)
            }
        }
        continuation.n(cancellationCause)
        if (!continuation.w()) {
            continuation.o()
        }
    }
}
