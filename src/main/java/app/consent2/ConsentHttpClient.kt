package app.consent2

import com.usercentrics.sdk.domain.api.http.HttpResponse

/**
 * Returns the HttpResponse for a request to url sent with the given headers.
 */
interface ConsentHttpClient {
    fun request(url: String, headers: Map<String, String>): HttpResponse
}
