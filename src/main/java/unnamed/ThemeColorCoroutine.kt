/*
 * Returns the theme color string from the Flutter channel model.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

suspend fun themeColorCoroutine(): String? {
    val color: String = FlutterMethodChannelModel.getThemeColor()
    // An empty color string yields null instead.
    if (0 < color.length) {
        return color
    }
    return null
}
