package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ReceiverBlockFlowCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Continuation<*>, Continuation<Any?>) -> Any?,
    val receiver: Continuation<*>
) : ContextContinuation(completion, context) {

    var label = 0

    // Runs the block on the first resume, then hands back the result it is resumed with.
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // If the block suspends, its later resume enters label 1.
                block(receiver, this)
            }
            1 -> {
                // Moving to 2 makes any further resume throw.
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
