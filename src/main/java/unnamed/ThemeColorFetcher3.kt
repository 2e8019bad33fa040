/*
 * Fetches the theme color over the method channel and returns null when it is empty.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class ThemeColorFetcher3 {
    suspend fun fetch(): String? {
        val t = FlutterMethodChannelModel.getThemeColor()
        return if (t.isNotEmpty()) t else null
    }
}
