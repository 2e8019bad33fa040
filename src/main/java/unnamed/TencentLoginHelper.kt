/*
 * Starts a QQ login from the current activity and suspends until the stored continuation is
 * resumed. That continuation is kept in the companion's loginContinuation, outside the call. With
 * no live activity, the call resumes at once with null.
 */
package unnamed

import android.app.Activity
import com.tencent.tauth.Tencent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class TencentLoginHelper {

    companion object {
        val instance = TencentLoginHelper()
        val otherInstance = TencentLoginHelper()
        lateinit var sharedInstance: TencentLoginHelper
        /**
         * This must be assigned before loginWithQq is called with a live activity. Otherwise
         * Kotlin throws UninitializedPropertyAccessException.
         */
        lateinit var tencent: Tencent

        val loginListener = QqLoginListener()

        @JvmField
        var loginContinuation: CancellableContinuation<Map<*, *>?>? = null
    }

    suspend fun loginWithQq() = suspendCancellableCoroutine<Map<*, *>?> { continuation ->
        loginContinuation = continuation
        val activity = ActivityHolder.activityRef?.get() as Activity?
        if (activity == null) {
            loginContinuation?.resume(null)
            // The field is cleared after resuming so a later call cannot resume this continuation
            // again.
            loginContinuation = null
        } else {
            tencent.login(activity, "all", loginListener)
        }
    }

}
