/*
 * Waits 100 ms, clears the schedule refresh job, then broadcasts the update only to this app.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun schedulesWidgetUpdateTask() {
    delay(100)
    Jobs.appWidgetScheduleRefreshJob = null
    AppHolder.app.sendBroadcast(Intent("schedules_app_widget_action_update").apply {
        `package` = AppHolder.app.packageName
    })
}
