/*
 * Holds merchant data that kotlinx.serialization and Gson both map from the same JSON keys and
 * that Parceler can parcel. The backing fields are nullable private vars. The public getters never
 * return null and fall back to empty strings or a default threshold.
 */
package de.alrolia.shop.model.response.merchant

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
data class Merchant(
    @SerialName("id") @a_2 @c_2("id") private var _id: String? = null,
    @SerialName("name") @a_2 @c_2("name") private var _name: String? = null,
    @SerialName("freeShippingThreshold") @a_2 @c_2("freeShippingThreshold") private var _freeShippingThreshold: FreeShippingThreshold? = null,
) : java.io.Serializable {
    /**
     * A missing threshold gives a new default FreeShippingThreshold on each access, and that
     * object is never stored.
     */
    val freeShippingThreshold: FreeShippingThreshold
        get() = _freeShippingThreshold ?: FreeShippingThreshold()

    val id: String
        get() = _id.orEmpty()

    val name: String
        get() = _name.orEmpty()
}
