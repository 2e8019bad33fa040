/*
 * After a 100 ms delay, clears the stored refresh job, then broadcasts the commemoration-day
 * widget update action to this app only.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

class CommemorationDayWidgetUpdate {
    suspend fun run() {
        delay(100L)
        Jobs.appWidgetCommemorationDayRefreshJob = null
        AppHolder.app.sendBroadcast(Intent("commemoration_day_app_widget_action_update").setPackage(AppHolder.app.packageName))
    }
}
