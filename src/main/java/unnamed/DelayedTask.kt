/*
 * Routes one string to Dart by its flag. Flag 3 goes to the notification-click handler, and every
 * other flag, listed or not, goes to the registration-id setter.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

/**
 * Hands a vendor push value to Dart when run (posted on the main looper). Flag 3 is a clicked
 * notification's content (vivo); 0 Honor, 1 Huawei, 2 OPPO and 4 vivo are registration ids.
 */
class DelayedTask(private val value: String, private val flag: Int) : Runnable {
    override fun run() {
        if (flag == 3) {
            FlutterMethodChannelModel.onNotificationMessageClicked(value)
        } else {
            FlutterMethodChannelModel.setPushRid(value)
        }
    }
}
