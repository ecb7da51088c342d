/*
 * Pairs an image type with its URL from JSON, and each getter returns an empty string when its
 * field is missing or null.
 */
package de.alrolia.shop.model.response.campaign

import kotlinx.serialization.SerialName
import java.io.Serializable as JavaSerializable

@kotlinx.serialization.Serializable
@androidx.annotation.Keep
data class Image(
    @SerialName("type") private val _type: String? = null,
    @SerialName("url") private val _url: String? = null
) : JavaSerializable {
    val type: String
        get() = _type ?: ""
    val url: String
        get() = _url ?: ""
}
