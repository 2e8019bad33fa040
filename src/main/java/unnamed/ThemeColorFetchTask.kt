/*
 * Returns the theme color from FlutterMethodChannelModel, or null when it is empty.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

internal suspend fun themeColorFetchTask(): String? {
    val color = FlutterMethodChannelModel.getThemeColor()
    return if (color.length > 0) color else null
}
