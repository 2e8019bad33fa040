/*
 * Turns a producer block into a flow that fails once the block returns if the producer channel is
 * still open for sending.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

class AwaitCloseCallbackFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ProducerBlockFlow<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // The message suggests awaitClose: ending the block with it keeps the producer suspended
        // until the channel closes, so this check passes.
        check(scope.isClosedForSend) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
        }
    }

    /**
     * Builds a new instance with the same block and the given context, capacity and overflow
     * policy.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ProducerBlockFlow<T>
        = AwaitCloseCallbackFlow(block, context, capacity, onBufferOverflow)

}
