/*
 * Holds a shipping price amount and currency code read from JSON, and builds a display label from
 * them.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import de.alrolia.shop.model.utils.formatPrice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class ShippingOptionPrice(
    @SerialName("amount")
    val amount: Double = 0.0,
    @SerialName("currency")
    val currency: String = ""
) : java.io.Serializable {
    /**
     * Only EUR and PLN yield a symbol; for any other code getPriceLabel ends with a trailing
     * space.
     */
    fun getCurrencySymbol(): String = when (currency) {
        "EUR" -> "\u20ac"
        "PLN" -> "z\u0142"
        else -> ""
    }

    fun getPriceLabel(): String = amount.formatPrice() + " " + getCurrencySymbol()
}
