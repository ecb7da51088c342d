/*
 * Holds a product price as read from JSON by Gson or kotlinx.serialization under the keys amount,
 * currency, vat and vatAmount, and is Parceler-enabled. The nullable private fields keep exactly
 * what the JSON held. The public getters turn a missing value into 0.0 or an empty string, so a
 * price with no "vat" key reports vat as 0.0.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
@Keep
data class ProductPrice(
    @Expose @SerializedName("amount") @SerialName("amount") private val _amount: Double? = null,
    @Expose @SerializedName("currency") @SerialName("currency") private val _currency: String? = null,
    @Expose @SerializedName("vat") @SerialName("vat") private val _vat: Double? = null,
    @Expose @SerializedName("vatAmount") @SerialName("vatAmount") private val _vatAmount: Double? = null
) : java.io.Serializable {
    val amount: Double
        get() = _amount ?: 0.0

    val currency: String
        get() = _currency ?: ""

    val vat: Double
        get() = _vat ?: 0.0

    val vatAmount: Double
        get() = _vatAmount ?: 0.0
}
