/*
 * Returns the Flutter theme color, or null when it is empty.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

suspend fun ThemeColorLoader(): String? {
    return FlutterMethodChannelModel.getThemeColor()
        .takeIf { it.isNotEmpty() }
}
