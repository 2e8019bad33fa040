/*
 * Finds the main process by comparing the process name with the package name. Below Android P the
 * name is taken to be the package name. There, every process counts as primary and processSuffix
 * returns the whole package name.
 */
package unnamed

import android.app.Application
import android.os.Build

/**
 * The current process against the app's main process (whose name is the package name).
 */
object ProcessHelper {
    private fun processName(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else AppHolder.app.packageName

    fun isPrimaryProcess(): Boolean = processName() == AppHolder.app.packageName

    /** The part of the process name after ':', or the whole name when it has none. */
    fun processSuffix(): String = processName().substringAfter(':')
}
