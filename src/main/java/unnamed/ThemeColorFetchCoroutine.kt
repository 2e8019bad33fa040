/*
 * Returns the string from getThemeColor, or null when that string is empty.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class ThemeColorFetchCoroutine {
    suspend operator fun invoke(): String? =
        FlutterMethodChannelModel.getThemeColor().takeIf { it.isNotEmpty() }
}
