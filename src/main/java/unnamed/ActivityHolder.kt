/*
 * Keeps a weak reference to the activity most recently created or resumed. The callbacks take
 * effect only once they are registered on the Application.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The activity last created or resumed, weakly held, for the calls that need an activity (system
 * intents, logins, pay); null once it is destroyed.
 */
object ActivityHolder {
    /**
     * Weak, so a held activity can still be collected; a reader has to check get() for null.
     */
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    @JvmField
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityRef = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            activityRef = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Identity check: destroying an older activity after a newer one was created or
            // resumed keeps the newer reference.
            if (activityRef?.get() === activity) {
                activityRef = null
            }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
