/*
 * Fun interface, so a lambda can supply the version fetch.
 */
package tcf

import com.usercentrics.sdk.domain.api.http.HttpResponse

internal fun interface TcfVersionSource {
    fun fetchVersion(version: Int, headers: Map<String, String>?): HttpResponse
}
