package app.consent2

import com.usercentrics.sdk.domain.api.http.HttpResponse as c_2

/**
 * Returns the c_2 for a request to url sent with the given headers.
 */
interface ConsentHttpClient {
    fun request(url: String, headers: Map<String, String>): c_2
}
