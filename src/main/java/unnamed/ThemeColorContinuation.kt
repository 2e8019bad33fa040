/*
 * Returns the string from FlutterMethodChannelModel.getThemeColor, or null when that string is
 * empty.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

suspend fun themeColorContinuation(): String? {
    val hex = FlutterMethodChannelModel.getThemeColor()
    return if (hex.isNotEmpty()) hex else null
}
