package app.network3

import com.usercentrics.sdk.domain.api.http.HttpResponse as c_2

interface RequestSender {
    /**
     * Sends a request to url with the given headers and returns the resulting c_2.
     */
    fun request(
        url: String,
        headers: Map<String, String>
    ): c_2
}
