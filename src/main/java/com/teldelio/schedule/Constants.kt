/*
 * isDarkMode is read again from the application's current configuration on every access, so it
 * follows theme changes.
 */
package com.teldelio.schedule

import android.content.res.Configuration
import unnamed.AppHolder

object Constants {
    /** Whether the app shows in dark mode now, so the status bar takes light icons. */
    val isDarkMode: Boolean
        get() = (AppHolder.app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
