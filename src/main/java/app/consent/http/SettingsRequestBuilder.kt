/*
 * Contract building an HttpResponse from a rule set, API key and two timing strings.
 */
package app.consent.http

import com.usercentrics.sdk.domain.api.http.HttpResponse

internal interface SettingsRequestBuilder {

    fun createRequest(ruleSet: Map<*, *>, apiKey: String, applicationTtl: String, bufferTimeout: String): HttpResponse
}
