/*
 * Returns the Flutter-side theme color string, or null when it is empty.
 */
package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class ThemeColorFetcher {

    suspend operator fun invoke(): String? {
        return FlutterMethodChannelModel.getThemeColor().takeIf { it.isNotEmpty() }
    }

}
