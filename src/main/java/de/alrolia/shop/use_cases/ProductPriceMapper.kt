/*
 * Turns a Product into the PriceState that the price UI shows, using the price formatter for text
 * and the app preferences for the user's language. The single method first checks whether the
 * product has a price range. It then picks the simple or the discounted state. The sales price is
 * formatted the same way in both.
 */
package de.alrolia.shop.use_cases

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.product.Product

class ProductPriceMapper(
    private val priceFormatter: PriceFormatter,
    private val sharedPreferences: AppPreferences,
) {
    /**
     * withAsterisk has an effect only in the Polish shop, where it appends an asterisk after the
     * retail price.
     */
    fun createPriceState(product: Product, withAsterisk: Boolean): PriceState {
        // A range annotation is built only when the minimum and maximum sales amounts differ. For
        // example, 19.99 and 29.99 give a state with both amounts and the minimum price's
        // currency, while equal amounts give null.
        val abAnnotationState = if (product.minSalesPrice.amount != product.maxSalesPrice.amount) {
            AbAnnotationState(
                product.minSalesPrice.amount,
                product.maxSalesPrice.amount,
                product.minSalesPrice.currency,
            )
        } else {
            null
        }

        return with(product) {
            // Unqualified calls below, such as isPolish, resolve against the product or this
            // provider as receivers.
            with(priceFormatter.languageResourcesProvider) {
                // A second-hand product, a zero retail amount or a zero discount percentage each
                // fall back to the simple state, so no retail price or discount is shown. A null
                // isSecondHand counts as not second hand.
                if (isSecondHand == true || retailPriceAmount == 0.0 || discountPercentage == 0) {
                    PriceState.SimplePriceState(
                        salesPrice = abAnnotationState?.let {
                            priceFormatter.formatStartingPrice(it.minSalesPrice, it.currency)
                        } ?: AnnotatedString(
                            priceFormatter.formatPrice(product.salesPrice.amount, product.salesPriceCurrency.orEmpty()),
                        ),
                        salesPriceCurrency = product.salesPriceCurrency.orEmpty(),
                        userLanguage = sharedPreferences.getLanguage().name,
                        abAnnotationState = abAnnotationState,
                    )
                } else {
                    // The discount text uses calculatedDiscount. discountPercentage only serves
                    // the zero check above.
                    PriceState.DiscountedPriceState(
                        discount = priceFormatter.formatDiscount(product.calculatedDiscount),
                        retailPrice = buildAnnotatedString {
                            // The retail text is the recommended-price label, a space, then the
                            // number and currency symbol in their own styled span.
                            append(priceFormatter.context.getString(R.string.recommended_price_text) + " ")
                            // The retail price is struck through everywhere except in the Polish shop
                            withStyle(
                                SpanStyle(
                                    textDecoration = if (isPolish()) {
                                        null
                                    } else {
                                        TextDecoration.LineThrough
                                    },
                                ),
                            ) {
                                append(
                                    priceFormatter.numberFormat.format(product.retailPriceAmount) + " " +
                                        priceFormatter.getCurrencySymbol(product.retailPriceCurrency),
                                )
                            }
                            // For example, a Polish shop with withAsterisk gives the label, the
                            // plain price and then "*". Any other shop gets a struck-through price
                            // and no asterisk.
                            if (withAsterisk && isPolish()) append("*")
                        },
                        retailPriceCurrency = product.retailPriceCurrency.orEmpty(),
                        salesPrice = abAnnotationState?.let {
                            priceFormatter.formatStartingPrice(it.minSalesPrice, it.currency)
                        } ?: AnnotatedString(
                            priceFormatter.formatPrice(product.salesPrice.amount, product.salesPriceCurrency.orEmpty()),
                        ),
                        salesPriceCurrency = product.salesPriceCurrency.orEmpty(),
                        userLanguage = sharedPreferences.getLanguage().name,
                        abAnnotationState = abAnnotationState,
                    )
                }
            }
        }
    }
}
