/*
 * Returns the theme color from the Flutter channel model, mapping an empty string to null.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

internal suspend fun themeColorOrNull(): String? {
    val color = FlutterMethodChannelModel.getThemeColor()
    return when {
        color.isNotEmpty() -> color
        else -> null
    }
}
