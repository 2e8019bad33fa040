package unnamed

import com.teldelio.schedule.flutter.FlutterMethodChannelModel

/**
 * 加载主题颜色,为空时返回null
 */
suspend fun themeColorLoader2(): String? =
    FlutterMethodChannelModel.getThemeColor().takeIf { it.isNotEmpty() }
