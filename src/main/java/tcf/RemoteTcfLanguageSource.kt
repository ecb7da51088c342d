/*
 * Builds a per-language URL from the resolver's base URL and GETs it with the caller's headers.
 */
package tcf

import com.usercentrics.sdk.domain.api.http.HttpClient
import com.usercentrics.sdk.domain.api.http.HttpResponse
import network.NetworkResolver

internal class RemoteTcfLanguageSource(
    private val restClient: HttpClient,
    private val networkResolver: NetworkResolver,
) : TcfLanguageSource {
    override fun fetchLanguage(language: String, headers: Map<String, String>?): HttpResponse {
        // E.g. "de" gives base + /tcf2/de.json; language is inserted unencoded.
        val url = networkResolver.baseUrl() + "/tcf2/" + language + ".json"
        return restClient.get(url, headers)
    }
}
