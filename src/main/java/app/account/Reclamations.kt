/*
 * Deserialized page of entries whose absent or null fields get fallback values.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.account.Details as ReclamationEntry

@Serializable
data class Reclamations(
    @SerialName("items")
    val _items: List<ReclamationEntry?>? = null,
    @SerialName("hasMore")
    private val _hasMore: Boolean? = null,
) {
    val hasMorePages = _hasMore?:false
    /**
     * Null when items is absent; otherwise null entries are dropped on each read.
     */
    val items get() = _items?.filterNotNull()
    val hasMore get() = hasMorePages
}
