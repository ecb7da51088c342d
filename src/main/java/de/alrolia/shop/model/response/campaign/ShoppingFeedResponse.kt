/*
 * Decodes a shopping feed payload into private nullable fields and exposes non-null getters that
 * fall back to empty strings, zero or an empty Embedded when a key is missing; only metadata stays
 * nullable. It is also java.io.Serializable, so instances can travel through Java serialization.
 */
package de.alrolia.shop.model.response.campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ShoppingFeedResponse(
    @SerialName("identifier") private val _identifier: String? = null,
    @SerialName("segmentName") private val _segmentName: String? = null,
    @SerialName("metadata") private val _metadata: Metadata? = null,
    @SerialName("countryCode") private val _countryCode: String? = null,
    @SerialName("_embedded") private val _embedded: Embedded? = null,
    @SerialName("total") private val _total: Int? = null,
    @SerialName("count") private val _count: Int? = null,
) : java.io.Serializable {
    val count: Int
        get() = _count ?: 0

    val countryCode: String
        get() = _countryCode ?: ""

    /**
     * Without "_embedded", each read builds a new Embedded.
     */
    val embedded: Embedded
        get() = _embedded ?: Embedded()

    val identifier: String
        get() = _identifier ?: ""

    val metadata: Metadata?
        get() = _metadata
    val segmentName: String
        get() = _segmentName ?: ""

    val total: Int
        get() = _total ?: 0
}
