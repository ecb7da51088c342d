// Stand-in for the Usercentrics SDK's HTTP types (com.usercentrics.sdk, not served by the
// registry), as the project's consent and TCF sources use them: a response, and a client that
// fetches one.
package com.usercentrics.sdk.domain.api.http

class HttpResponse(val headers: Map<String, String>, val body: String, val statusCode: Int)

interface HttpClient {
    fun get(url: String, headers: Map<String, String>?): HttpResponse
}
