/*
 * Fun interface, so a lambda can supply the language fetch.
 */
package tcf

import com.usercentrics.sdk.domain.api.http.HttpResponse

internal fun interface TcfLanguageSource {
    fun fetchLanguage(language: String, headers: Map<String, String>?): HttpResponse
}
