package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

class WeightRecordWidgetRefreshCoroutine {
    suspend operator fun invoke() {
        delay(100)
        // This refresh is done: its job is cleared before the broadcast.
        Jobs.appWidgetWeightRecordRefreshJob = null
        val app = AppHolder.app
        // setPackage limits delivery to this app.
        app.sendBroadcast(
            Intent("weight_record_app_widget_action_update").setPackage(
                AppHolder.app.packageName
            )
        )
    }
}
