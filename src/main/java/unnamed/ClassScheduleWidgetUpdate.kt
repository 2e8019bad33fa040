/*
 * After a 100 ms delay, clears the stored refresh job, then broadcasts the class-schedule widget
 * update action to this app only.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

class ClassScheduleWidgetUpdate {
    suspend fun run() {
        delay(100L)
        Jobs.appWidgetClassScheduleRefreshJob = null
        AppHolder.app.sendBroadcast(Intent("class_schedule_app_widget_action_update").setPackage(AppHolder.app.packageName))
    }
}
