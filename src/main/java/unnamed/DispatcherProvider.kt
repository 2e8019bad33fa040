/*
 * Creates one scope when the object loads and returns it from scope(). Nothing here cancels it, so
 * launched work runs until it finishes or fails on its own.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's coroutine scope for widget work: it outlives the component that started it (a widget
 * provider's onReceive, a channel call), one failure does not cancel the others, and it runs on the
 * main thread, where calls to Dart must be made.
 */
object DispatcherProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun scope(): CoroutineScope = scope
}
