/*
 * Fetches the theme color through the Flutter channel model.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

// 获取主题色
suspend fun fetchThemeColor(): String? {
    val themeColor = FlutterMethodChannelModel.getThemeColor()
    // Empty strings become null.
    return if (themeColor.isEmpty()) {
        null
    } else {
        themeColor
    }
}
