package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

object CheckInWidgetUpdater {
    /** Clears the pending refresh and asks the check-in widget to update after a short delay. */
    suspend fun run() {
        delay(100)
        Jobs.appWidgetCheckInRefreshJob = null
        // setPackage keeps the broadcast inside this app's own receivers.
        AppHolder.app.sendBroadcast(
            Intent("check_in_app_widget_action_update").setPackage(
                AppHolder.app.packageName
            )
        )
    }
}
