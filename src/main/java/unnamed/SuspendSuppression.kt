package unnamed

suspend fun SuppressionScope.invokeWithSuppressed(
    block: suspend SuppressionScope.(Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        // On success, cause is left untouched. On failure, the block's exception is what
        // propagates.
        block(cause)
    } catch (e: Throwable) {
        // Keep the original cause attached to the new failure unless both are the same exception
        if (cause != null && cause !== e) {
            Suppressor.addSuppressed(e, cause)
        }
        throw e
    }
}
