package tcf

import com.usercentrics.sdk.domain.api.http.HttpClient as b_2
import com.usercentrics.sdk.domain.api.http.HttpResponse as c_2
import network.NetworkResolver

internal class RemoteTcfVersionSource(
    private val restClient: b_2,
    private val networkResolver: NetworkResolver,
) : TcfVersionSource {
    override fun fetchVersion(version: Int, headers: Map<String, String>?): c_2 {
        // Version 3 resolves to base/tcf2/en-v3.json; the English file is always requested.
        val url = "${networkResolver.baseUrl()}/tcf2/en-v$version.json"
        return restClient.get(url, headers)
    }
}
