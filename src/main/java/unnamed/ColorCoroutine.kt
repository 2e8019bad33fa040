/*
 * Suspending extension that hands its kg0 receiver to colorSource.b.
 */
package unnamed

suspend fun kg0.colorCoroutine(colorSource: jc) {
    colorSource.b(this)
}
