/*
 * Holds a campaign's id and name from JSON for Gson and kotlinx.serialization, parcelable through
 * Parceler and java.io.Serializable.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
data class Campaign(@Expose @SerializedName("id") @SerialName("id") var id: String = "",
                         @Expose @SerializedName("name") @SerialName("name") private val _name: String? = null): java.io.Serializable {
    /**
     * A null or absent _name reads as an empty string, so callers of name never deal with null.
     */
    val name: String
        get() {
            return _name ?: ""
        }
}
