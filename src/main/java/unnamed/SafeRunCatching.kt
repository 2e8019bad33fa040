/*
 * Runs the block, wrapping Unit or the caught Throwable's FailureResult in SuccessResult.
 */
package unnamed

suspend fun safeRunCatching(scope: CoroutineScope2, f: SuspendBlock): SuccessResult {
    return try {
        f.accept(Unit)
        SuccessResult(Unit)
    } catch (e: Throwable) {
        SuccessResult(FailureResult(e))
    }
}
