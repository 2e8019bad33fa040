package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's background coroutine scope: work launched here outlives the component that started it
 * (a widget provider's onReceive, a channel call), and one failure does not cancel the others.
 */
object DispatcherProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun scope(): CoroutineScope = scope
}
