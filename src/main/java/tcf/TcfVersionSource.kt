package tcf

import com.usercentrics.sdk.domain.api.http.HttpResponse as c_2

/**
 * Returns the data for the given version number; headers may be null.
 */
internal fun interface TcfVersionSource {
    fun fetchVersion(version: Int, headers: Map<String, String>?): c_2
}
