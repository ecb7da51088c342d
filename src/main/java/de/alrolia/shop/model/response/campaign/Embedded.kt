/*
 * Holds the links and items of a JSON response body. Its getters never return null and drop null
 * items.
 */
package de.alrolia.shop.model.response.campaign

import kotlinx.serialization.SerialName
import java.io.Serializable as JavaSerializable

@kotlinx.serialization.Serializable
@androidx.annotation.Keep
data class Embedded(@SerialName("_links") private val _links: Links? = null, @SerialName("items") private val _items: List<Campaign?>? = null) : JavaSerializable {
    /**
     * Null entries are filtered out, and an absent items array reads as an empty list.
     */
    val items: List<Campaign> get() = _items?.filterNotNull() ?: emptyList()
    val links: Links get() = _links ?: Links()
}
