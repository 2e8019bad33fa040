/*
 * Turns a throwable into text with its stack trace, causes and suppressed exceptions.
 */
package unnamed

object Suppressor {
    /** The throwable's full stack trace, as the error reports send it. */
    @JvmStatic
    fun describe(throwable: Throwable): String = throwable.stackTraceToString()
}
