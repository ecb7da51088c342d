/*
 * Builds conditional-request headers: the value stored in etagCache for the subclass's cache key
 * becomes an If-None-Match header, while a null or blank value yields no headers.
 */
package app.network.etag

import app.logging.ErrorReporter
import com.usercentrics.sdk.v2.etag.cache.b_2

abstract class EtagHeaderProvider(
    private val logger: ErrorReporter,
    private val etagCache: b_2
) {
    fun getHeaders(): Map<String, String> {
        val headers = etagCache.e(getCacheKey()).orEmpty()

        return if (headers.isBlank()) {
            emptyMap()
        } else {
            mapOf("If-None-Match" to headers)
        }
    }

    abstract fun getCacheKey(): String

    companion object
}
