/*
 * Holds a brand's id and name from JSON for Gson and kotlinx.serialization, parcelable through
 * Parceler. Its name accessors turn a missing name into empty text.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
data class Brand(
    @Expose @SerializedName("id") @SerialName("id") var id: String = "",
    @Expose @SerializedName("name") @SerialName("name") private val _name: String? = null,
) {
    
    val name: String
        get() {
            return _name ?: ""
        }

    // "Unbekannt" marks a brand without a known name and is not shown
    val displayableBrandName: String
        get() {
            // This compares the already defaulted name, so both a null _name and "Unbekannt" end
            // up as "".
            return if (name != "Unbekannt") name else ""
        }
}
