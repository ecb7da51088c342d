package de.alrolia.shop.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * formattedCurrency is never read from JSON; it is rebuilt from currency, and unknown or null
 * codes get "€".
 */
@Serializable
data class OrderItemPrice(
    val gross: Float? = 0F,
    val currency: String? = "",
    // Currency symbol derived from the currency code; not part of the serialized form
    @Transient
    val formattedCurrency: String = when (currency) {
        "EUR", "NL" -> "€"
        "PLN" -> "zł"
        else -> "€"
    }
)
