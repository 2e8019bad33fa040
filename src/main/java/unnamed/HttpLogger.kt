/*
 * Passes each OkHttp logging line to Logger2.log at debug priority, under the tag "http".
 */
package unnamed

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes the widget API's HTTP log lines to Logger2.
 */
class HttpLogger(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) = Logger2.log("http", message)
}
