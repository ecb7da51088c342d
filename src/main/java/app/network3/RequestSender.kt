package app.network3

import com.usercentrics.sdk.domain.api.http.HttpResponse

interface RequestSender {
    /**
     * Sends a request to url with the given headers and returns the resulting HttpResponse.
     */
    fun request(
        url: String,
        headers: Map<String, String>
    ): HttpResponse
}
