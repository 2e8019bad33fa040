/*
 * Wraps an upstream flow with a block that runs after collection ends. If upstream throws, the
 * exception and the block go to UpstreamFailure, and the original exception is rethrown. If
 * upstream completes normally, the block runs with null on a CheckedCollector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SafeFlowCollector<T>(
    private val upstream: Flow<T>,
    private val catchBlock: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (originalException: Throwable) {
            UpstreamFailure(originalException).invokeWithSuppressed(catchBlock, originalException)
            // Rethrowing here means the success-path call with null never runs for a failed
            // upstream.
            throw originalException
        }
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            checkedCollector.catchBlock(null)
        } finally {
            // The finally block runs this release even when the block itself throws.
            checkedCollector.releaseIntercepted()
        }
    }

}
