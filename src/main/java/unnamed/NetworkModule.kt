/*
 * Each Lazy runs its ServiceProvider initializer once, on first access to its value, using
 * Kotlin's default synchronized lazy. json skips unknown keys when decoding.
 */
package unnamed

import kotlinx.serialization.json.Json

/**
 * The widget API's network objects, each built on first use: the OkHttp client and the Retrofit
 * instance (ServiceProvider 0 and 1) and the JSON format their converter reads with.
 */
object NetworkModule {
    @JvmField
    val okHttpClient: Lazy<Any?> = lazy(ServiceProvider(0))

    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    @JvmField
    val lazyRetrofit: Lazy<Any?> = lazy(ServiceProvider(1))
}
