/*
 * Applies the default ThemeManager's night mode first, then syncs its dark-mode setting.
 */
package unnamed

internal suspend fun sequentialRefreshContinuation() {
    val themeManager = ThemeManager.defaultInstance
    themeManager.applyNightMode()
    themeManager.syncDarkModeSetting()
}
