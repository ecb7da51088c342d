/*
 * Holds two optional strings mapped to the JSON keys "large-450" and "original" for both Gson and
 * kotlinx.serialization. It is also marked for Parceler and Java serialization, and its public
 * getters turn a missing value into an empty string.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.SerializedName as JsonName
import annotations.OptionalField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
data class VariantFormats(
    @OptionalField
    @JsonName("large-450")
    @SerialName("large-450")
    private val _large450: String? = null,

    @OptionalField
    @JsonName("original")
    @SerialName("original")
    private val _original: String? = null

) : java.io.Serializable {

    // Null-safe accessors: a missing format yields an empty string
    val large450: String
        get() = _large450 ?: ""

    val original: String
        get() = _original ?: ""

}
