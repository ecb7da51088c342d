/*
 * A serializable shipping choice whose fields all have defaults. It builds a display price from
 * the formatted amount and a symbol derived from the currency code.
 */
package de.alrolia.shop.view.viewmodel

import androidx.annotation.Keep

import de.alrolia.shop.model.response.product.AdditionalInfo
import de.alrolia.shop.model.utils.formatPrice

import java.io.Serializable

@Keep
data class ShippingOption(
    val id: String = "",
    val name: String = "",
    val dimensionsDescription: List<String> = emptyList(),
    val price: Double = 0.0,
    val currency: String = "",
    val carrier: String = "",
    val carrierName: String = "",
    val additionalInfo: List<AdditionalInfo> = emptyList(),
    val infoText: Int? = null,
) : Serializable {
    private val currencySymbol: String
        get() {
            // Only EUR and PLN have symbols. Any other code yields "", so priceLabel then ends
            // with the formatted price and a trailing space.
            return when (currency) {
                "EUR" -> "€"
                "PLN" -> "zł"
                else -> ""
            }
        }

    val priceLabel: String
        get() = "${price.formatPrice()} $currencySymbol"
}
