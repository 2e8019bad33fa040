/*
 * Returns the Flutter model's theme colour, turning an empty string into null.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

suspend fun ThemeColorFetcher2(): String? {
    val themeColor = FlutterMethodChannelModel.getThemeColor()
    return if (themeColor.isNotEmpty()) {
        themeColor
    } else {
        null
    }
}
