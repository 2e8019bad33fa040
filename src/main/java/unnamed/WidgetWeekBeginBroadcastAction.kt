/*
 * After a 100 ms pause, clears the week-begin refresh job and broadcasts the week-begin-changed
 * action.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

class WidgetWeekBeginBroadcastAction {

    suspend operator fun invoke() {
        delay(100)
        Jobs.weekBeginRefreshJob = null
        AppHolder.app.sendBroadcast(
            Intent("schedules_app_widget_week_begin_changed").apply {
                // Setting the package keeps the broadcast inside this app's own receivers.
                setPackage(AppHolder.app.packageName)
            }
        )
    }

}
