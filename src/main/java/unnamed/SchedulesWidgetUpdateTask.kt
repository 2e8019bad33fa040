package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun schedulesWidgetUpdateTask() {
    delay(100)
    WidgetRefreshState.schedules = null
    AppHolder.app.sendBroadcast(Intent("schedules_app_widget_action_update").apply {
        `package` = AppHolder.app.packageName
    })
}
