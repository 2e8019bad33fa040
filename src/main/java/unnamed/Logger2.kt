/*
 * Compares each message's priority with the shared level and writes it through android.util.Log.
 * log and a write at debug priority; b and error write at error priority.
 */
package unnamed

import android.util.Log

/**
 * The app's log, over android.util.Log: a message is written when its priority is at least level
 * (Log.VERBOSE .. Log.ASSERT).
 */
object Logger2 {
    /**
     * Android's constants run from VERBOSE 2 to ASSERT 7. With level set to WARN (5), info (4) is
     * dropped while warn and error are written.
     */
    @JvmStatic
    var level: Int = Log.VERBOSE

    @JvmStatic
    fun log(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun a(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun b(tag: String, msg: String) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String) = write(Log.WARN, tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        if (Log.ERROR >= level) {
            Log.e(tag, msg, throwable)
        }
    }

    private fun write(priority: Int, tag: String, msg: String) {
        if (priority >= level) {
            Log.println(priority, tag, msg)
        }
    }
}
