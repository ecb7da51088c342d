/*
 * Holds amount, vat, currency and vatAmount as nullable backing fields, filled from JSON or a
 * parcel.
 */
package de.alrolia.shop.model.response.product

import java.io.Serializable
import annotations.OptionalField
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import org.parceler.Parcel

@Parcel
@kotlinx.serialization.Serializable
data class Cost(
    @SerializedName("amount") @SerialName("amount") @OptionalField private val _amount: Double? = 0.0,
    @SerializedName("vat") @SerialName("vat") @OptionalField private val _vat: Double? = 0.0,
    @SerializedName("currency") @SerialName("currency") @OptionalField private val _currency: String? = "",
    @SerializedName("vatAmount") @SerialName("vatAmount") @OptionalField private val _vatAmount: Double? = 0.0,
) :
    Serializable {
    /**
     * Each getter turns a null backing field into an empty string or 0.0, so callers never handle
     * null.
     */
    val currency: String get() = _currency ?: ""

    val amount: Double get() = _amount ?: 0.0

    val vatAmount: Double get() = _vatAmount ?: 0.0

    val vat: Double get() = _vat ?: 0.0
}
