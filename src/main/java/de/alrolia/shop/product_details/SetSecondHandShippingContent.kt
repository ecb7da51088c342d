/*
 * A thin composable wrapper that passes the standard product details state unchanged to
 * SecondHandShipping, adding no layout or logic of its own.
 */
package de.alrolia.shop.product_details

import androidx.compose.runtime.Composable
import de.alrolia.shop.product_details.ProductDetailsState.ProductDetailsStandardState
import unnamed.SecondHandShipping

@Suppress("FunctionName")
@Composable
internal fun SetSecondHandShippingContent(
    productDetailsStandardState: ProductDetailsStandardState
) {
    SecondHandShipping(
        productDetailsStandardState
    )
}
