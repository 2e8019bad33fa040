/*
 * After 100 ms, clears the memo refresh handle and broadcasts the memo widget update action within
 * this app.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun refreshMemoAppWidgetTask() {
    delay(100)
    Jobs.appWidgetMemoRefreshJob = null
    // setPackage keeps the broadcast within this app's own receivers.
    AppHolder.app.sendBroadcast(Intent("memos_app_widget_action_update").setPackage(AppHolder.app.packageName))
}
