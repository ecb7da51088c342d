/*
 * Contract that turns a host, consent templates and base URL parameters into an HttpResponse.
 */
package app.consent.http

import consent.model.BasicConsentTemplate
import com.usercentrics.sdk.domain.api.http.HttpResponse

internal interface RequestBuilder {

    fun createRequest(host: String, templates: List<BasicConsentTemplate>, baseUrlParameters: Map<String, String>): HttpResponse
}
