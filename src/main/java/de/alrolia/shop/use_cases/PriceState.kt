/*
 * Holds a product price ready for display in Compose: either a single sales price, or a discounted
 * price with a retail price and a discount text. Both kinds carry the currency, the user language
 * and an optional price-range annotation.
 */
package de.alrolia.shop.use_cases

import androidx.compose.ui.text.AnnotatedString

sealed class PriceState(open val salesPrice: AnnotatedString) {
    data class SimplePriceState(
        override val salesPrice: AnnotatedString,
        val salesPriceCurrency: String,
        val userLanguage: String,
        val abAnnotationState: AbAnnotationState?,
    ) : PriceState(salesPrice)

    data class DiscountedPriceState(
        val discount: String,
        val retailPrice: AnnotatedString,
        val retailPriceCurrency: String,
        override val salesPrice: AnnotatedString,
        val salesPriceCurrency: String,
        val userLanguage: String,
        val abAnnotationState: AbAnnotationState?,
    ) : PriceState(retailPrice)
}
