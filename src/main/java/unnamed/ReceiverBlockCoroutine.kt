package unnamed

import kotlin.coroutines.Continuation

class ReceiverBlockCoroutine(
    completion: Continuation<Any?>,
    val receiver: Continuation<*>,
    val block: (Continuation<*>, Continuation<Any?>) -> Any?
) : RestrictedContinuation(completion) {

    var label = 0

    // Runs the block on the first resume, then hands back the result it is resumed with.
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure passed to the first resume is rethrown before the block runs.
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
