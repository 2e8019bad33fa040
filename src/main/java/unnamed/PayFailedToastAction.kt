/*
 * Shows the localized payment-failed toast through the Flutter channel after a 200 ms pause.
 */
package unnamed

import com.mirato.schedule.R
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.delay

class PayFailedToastAction {

    suspend operator fun invoke() {
        delay(200)
        FlutterMethodChannelModel.showToast(AppHolder.app.getString(R.string.pay_failed))
    }

}
