/*
 * Asks the default ThemeManager to resync its dark-mode setting and sends no reply.
 */
package com.teldelio.schedule.flutter

import unnamed.ThemeManager

/**
 * 同步暗黑模式
 */
internal suspend fun darkModeChangedTask() {
    ThemeManager.defaultInstance.syncDarkModeSetting()
}
