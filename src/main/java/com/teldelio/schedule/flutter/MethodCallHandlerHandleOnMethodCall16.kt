package com.teldelio.schedule.flutter

/**
 * 同步暗黑模式
 */
private suspend fun syncDarkMode() {
    // Takes no result, so nothing is sent back to the caller.
    ThemeManager.defaultInstance.syncDarkModeSetting()
}
