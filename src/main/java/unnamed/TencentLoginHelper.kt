package unnamed

import android.app.Activity
import com.tencent.tauth.Tencent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class TencentLoginHelper : ContainerFactory, Flow<Any?> {

    companion object {
        val instance = TencentLoginHelper()
        val otherInstance = TencentLoginHelper()
        lateinit var sharedInstance: TencentLoginHelper
        lateinit var tencent: Tencent

        val loginListener = QqLoginListener()

        var loginContinuation: CancellableContinuation<Map<*, *>?>? = null
    }

    /**
     * Returns the empty registry only when no Registration exists; any entry makes this throw.
     */
    override fun create(container: DependencyContainer): Any {
        val registrations = container.getAll(Registration::class.java)
        val registry = RegistrationRegistry()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        val iterator = registrations.iterator()
        // Any entry present in the set fails the cast.
        if (iterator.hasNext()) {
            iterator.next()!!.javaClass
            throw ClassCastException()
        }
        return registry
    }

    suspend fun loginWithQq() = suspendCancellableCoroutine<Map<*, *>?> { continuation ->
        loginContinuation = continuation
        val activity = ActivityHolder.currentActivityRef?.get() as Activity?
        if (activity == null) {
            // With no current activity, login finishes at once with null and the stored
            // continuation is cleared.
            loginContinuation?.resume(null)
            loginContinuation = null
        } else {
            tencent.login(activity, "all", loginListener)
        }
    }

    /**
     * Emits one value and completes.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(FlowSignal.value)
    }

}
