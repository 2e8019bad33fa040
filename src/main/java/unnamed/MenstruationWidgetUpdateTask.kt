package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun menstruationWidgetUpdateTask() {
    delay(100)
    // This refresh is done: its job is cleared before the broadcast.
    Jobs.appWidgetMenstruationRefreshJob = null
    // Setting the package restricts delivery to this app's receivers.
    AppHolder.app.sendBroadcast(Intent("menstruation_app_widget_action_update").apply {
        `package` = AppHolder.app.packageName
    })
}
