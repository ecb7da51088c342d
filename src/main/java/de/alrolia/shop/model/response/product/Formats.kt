/*
 * Holds one optional string per size key, filled from JSON under hyphenated names by Gson or
 * kotlinx.serialization and carried through Android parcels by Parceler. Each private nullable
 * field sits behind a public getter that turns null into an empty string.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
data class Formats (
    @a_2 @c_2("thumb-75") @SerialName("thumb-75") private val _thumb75: String? = null,
    @a_2 @c_2("medium-200") @SerialName("medium-200") private val _medium200: String? = null,
    @a_2 @c_2("medium-360") @SerialName("medium-360") private val _medium360: String? = null,
    @a_2 @c_2("large-720") @SerialName("large-720") private val _large720: String? = null,
    @a_2 @c_2("original") @SerialName("original") private val _original: String? = null
) : java.io.Serializable {
    /**
     * A missing or JSON-null "large-720" key leaves the backing field null, so this returns ""
     * instead.
     */
    val large720: String
        get() = _large720 ?: ""

    val medium200: String
        get() = _medium200 ?: ""

    val medium360: String
        get() = _medium360 ?: ""

    val original: String
        get() = _original ?: ""

    val thumb75: String
        get() = _thumb75 ?: ""
}
