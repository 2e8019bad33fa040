/*
 * Holds one default-configured Gson shared by the app; RequestInterceptor parses the saved headers
 * with it.
 */
package unnamed

import com.google.gson.Gson

/**
 * The app's one Gson instance.
 */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
