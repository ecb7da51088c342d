/*
 * Renders the section for other products from the same seller. It collects the carousel view
 * model's recommended state, narrows the products through selectProductsForRecommendations, and
 * shows a carousel plus a button to the seller's full listing. The carousel callbacks and the
 * button forward to the activity and its view models. On the Polish locale a legal footnote on
 * retail prices can follow.
 */
package de.alrolia.shop.product_details

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography as AppTextStyles
import de.alrolia.shop.view.ui.campaigns.adaptercomposables.ProductDetailsProductsCarousel
import de.alrolia.shop.view.ui.common.BorderButton

@Suppress("FunctionName")
@Composable
internal fun SetSHRecommendedProductsContent(
    activity: ProductDetailsActivity
) {
    // collectAsState makes this composable recompose whenever the state emits. The State object
    // itself is passed to the button action, so the action reads the latest value at click time.
    val state =
        activity.carouselViewModel.recommendedSHProductsState.collectAsState()
    val recommended = activity.carouselViewModel.selectProductsForRecommendations(
        state.value.products
    )
    // When the filtered list is empty, nothing is shown, not even the legal footnote.
    if (recommended.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ProductDetailsProductsCarousel(activity.getString(R.string.other_articles_from_this_seller),
                recommended,
                { productId, _, position -> activity.productDetailsViewModel.onCarouselProductClick(0, position, productId, "seller") },
                { activity.showWishlistSizeSelector(it.product, CarouselType.SH_PRODUCT, activity) })
            BorderButton(
                text = stringResource(id = R.string.all_products_from_this_seller),
                textStyle = AppTextStyles.standard.copy(fontWeight = FontWeight.SemiBold),
                onClick = SetSHRecommendedProductsSellerAction(
                    activity,
                    state
                )
            )
        }
        if (activity.languageResourcesProvider.isPolish()) {
            // This checks the unfiltered state products rather than recommended. A product counts
            // when its retail price is nonzero and differs from its sales price. For example,
            // retail 20.0 with sales 15.0 counts, but retail 0.0, or retail equal to sales, does
            // not.
            val priceIsNotZero = state.value.products.any { product ->
                product.retailPriceAmount != 0.0 && product.retailPriceAmount != product.salesPriceAmount
            }

            if (priceIsNotZero) {
                val text =
                    "*" + activity.getString(
                        R.string.pl_retail_price_legal_text
                    )
                Text(text = text, fontSize = 12.sp)
            }
        }
    }
}
