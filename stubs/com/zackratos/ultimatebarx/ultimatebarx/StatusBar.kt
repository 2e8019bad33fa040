// Stand-in for UltimateBarX (served by JitPack, not by the registries here): statusBarOnly sets the
// status bar's colour and whether its icons are dark, through the platform window.
package com.zackratos.ultimatebarx.ultimatebarx

import android.view.View
import androidx.fragment.app.FragmentActivity

class BarConfig {
    var statusBarColor: Int = 0
    var isDarkMode: Boolean = false
}

fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    window.statusBarColor = config.statusBarColor
    val flags = window.decorView.systemUiVisibility
    window.decorView.systemUiVisibility = if (config.isDarkMode) {
        flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
