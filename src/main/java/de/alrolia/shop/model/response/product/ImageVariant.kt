/*
 * Holds one optional id read from the JSON key "id" and parcelled by Parceler. The id getter
 * returns an empty string when the id is absent.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
data class ImageVariant (@a_2 @c_2("id") @SerialName("id") private val _id: String? = null) : java.io.Serializable {
    val id: String
        get() = _id ?: ""
}
