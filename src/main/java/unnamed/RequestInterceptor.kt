/*
 * Rewrites each widget API request before OkHttp sends it. It adds the saved headers and, when the
 * schedule.server system property is set, swaps in that server for the placeholder host. The
 * headers are loaded with runBlocking, which blocks the request's thread until the suspend call
 * returns.
 */
package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers Dart saved with saveHttpHeaders (a JSON object of names and values) to every
 * widget API request. When the setting schedule.server (e.g. http://127.0.0.1:8080) is given, the
 * request goes there instead of the placeholder host https://api.example.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val headers = runBlocking { loadHttpHeaders() }
        if (headers.isNotBlank()) {
            // A blank saved string adds nothing and JSON null values are skipped. header()
            // replaces any header of the same name that the request already had.
            GsonHolder.gson.fromJson(headers, JsonObject::class.java).entrySet().forEach { (name, value) ->
                if (!value.isJsonNull) builder.header(name, value.asString)
            }
        }
        System.getProperty("schedule.server")?.let {
            builder.url(request.url.toString().replaceFirst("https://api.example", it))
        }
        return chain.proceed(builder.build())
    }
}
