/*
 * Returns the theme color string from FlutterMethodChannelModel, or null when that string is
 * empty.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

object ThemeColorLoader3 {
    suspend fun load(): String? {
        return FlutterMethodChannelModel.getThemeColor().takeIf { it.isNotEmpty() }
    }
}
