/*
 * Reads the theme color from FlutterMethodChannelModel and turns an empty string into null.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class ThemeColorFetchJob {
    suspend fun run(): String? {
        val themeColor = FlutterMethodChannelModel.getThemeColor()
        return if (themeColor.isNotEmpty()) themeColor else null
    }
}
