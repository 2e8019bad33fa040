/*
 * Shows the localized pay-canceled string as a toast through FlutterMethodChannelModel after a 200
 * ms delay.
 */
package unnamed

import com.mirato.schedule.R
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.delay

object PayCanceledToast {
    suspend fun show() {
        delay(200)
        FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.pay_canceled))
    }
}
