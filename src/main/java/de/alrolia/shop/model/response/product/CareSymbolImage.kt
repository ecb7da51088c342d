/*
 * Holds a care symbol image's url, variants and formats; every field has an empty default, so a
 * missing JSON key or a no-argument construction still gives a usable object.
 */
package de.alrolia.shop.model.response.product

import java.io.Serializable
import annotations.OptionalField
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
@kotlinx.serialization.Serializable
class CareSymbolImage(
    @SerializedName("url") @OptionalField val url: String = "",
    @SerializedName("variants") @OptionalField private val variants: List<ImageVariant> = emptyList(),
    @SerializedName("formats") @OptionalField private val formats: Formats = Formats(),
) :
    Serializable
