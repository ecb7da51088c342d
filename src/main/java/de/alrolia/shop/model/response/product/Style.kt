/*
 * A product style model that Gson, kotlinx.serialization, Parceler and Java serialization can all
 * handle, mapping the JSON keys id, type, name and images onto fields, with nullable private
 * fields read through getters that put in empty defaults.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
data class Style constructor(
    @SerialName("id") @Expose @SerializedName("id") var id: String = "",
    @SerialName("type") @Expose @SerializedName("type") private val _type: String? = null,
    @SerialName("name") @Expose @SerializedName("name") private val _name: String? = null,
    @SerialName("images") @Expose @SerializedName("images") private val _images: Images? = null
) : java.io.Serializable {
    /**
     * Falls back to a new empty Images when none was sent, so getThumbImageUrl always has an
     * object to read from.
     */
    fun getImages() = _images ?: Images()
    /**
     * A missing name or type reads as an empty string, not null.
     */
    fun getName() = _name ?: ""
    fun getType() = _type ?: ""

    fun getThumbImageUrl() = getImages().thumbImageUrl
}
