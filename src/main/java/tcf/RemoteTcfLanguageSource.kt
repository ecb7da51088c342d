package tcf

import com.usercentrics.sdk.domain.api.http.HttpClient as b_2
import com.usercentrics.sdk.domain.api.http.HttpResponse as c_2
import network.NetworkResolver

internal class RemoteTcfLanguageSource(
    private val restClient: b_2,
    private val networkResolver: NetworkResolver,
) : TcfLanguageSource {
    override fun fetchLanguage(language: String, headers: Map<String, String>?): c_2 {
        // The language is inserted as given, without escaping, into base/tcf2/<language>.json.
        val url = networkResolver.baseUrl() + "/tcf2/" + language + ".json"
        return restClient.get(url, headers)
    }
}
