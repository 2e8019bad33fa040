/*
 * Waits briefly, drops the stored refresh job reference, then broadcasts the birthday widget
 * update action.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

object BirthdayWidgetUpdater {
    suspend fun update() {
        delay(100)

        Jobs.appWidgetBirthdayRefreshJob = null
        Intent("birthday_app_widget_action_update").apply {
            // Limits delivery to receivers inside this app's own package.
            setPackage(AppHolder.app.packageName)
            AppHolder.app.sendBroadcast(this)
        }
    }
}
