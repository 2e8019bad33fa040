/*
 * Waits briefly, clears the pending countdown refresh job, then broadcasts an update action to
 * this app's own package.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

suspend fun updateCountdownWidget() {
    // 等待一定时间
    delay(100)
    Jobs.appWidgetCountdownDayRefreshJob = null
    AppHolder.app.sendBroadcast(Intent("countdown_day_app_widget_action_update").setPackage(AppHolder.app.packageName))
}
