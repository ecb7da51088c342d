/*
 * Builds a versioned English file URL from the resolver's base URL and GETs it with the caller's
 * headers.
 */
package tcf

import com.usercentrics.sdk.domain.api.http.HttpClient
import com.usercentrics.sdk.domain.api.http.HttpResponse
import network.NetworkResolver

internal class RemoteTcfVersionSource(
    private val restClient: HttpClient,
    private val networkResolver: NetworkResolver,
) : TcfVersionSource {
    override fun fetchVersion(version: Int, headers: Map<String, String>?): HttpResponse {
        // E.g. version 3 gives base + /tcf2/en-v3.json.
        val url = "${networkResolver.baseUrl()}/tcf2/en-v$version.json"
        return restClient.get(url, headers)
    }
}
