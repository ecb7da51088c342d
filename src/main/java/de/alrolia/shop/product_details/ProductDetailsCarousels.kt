package de.alrolia.shop.product_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.view.ui.campaigns.adaptercomposables.ProductDetailsProductsCarousel

/**
 * The composed parts of the product details screen that the activity sets into its compose views:
 * the two recommendation carousels, the second-hand label and the price lines of the toolbar.
 */

/** The campaign's (or else the brand's) further products. */
@Composable
internal fun CampaignOrBrandProducts(activity: ProductDetailsActivity) {
    val state = activity.carouselViewModel.furtherProductsState.collectAsState()
    ProductDetailsProductsCarousel(
        title = state.value.sectionTitle,
        products = activity.carouselViewModel.selectProductsForRecommendations(state.value.products),
        onClick = CampaignOrBrandProductClick(activity, state),
        onFavoriteClick = CampaignOrBrandProductFavoriteClick(activity),
    )
}

/** The products that go with this one. */
@Composable
internal fun RecommendedProducts(activity: ProductDetailsActivity) {
    val state = activity.carouselViewModel.recommendedProductsState.collectAsState()
    ProductDetailsProductsCarousel(
        title = stringResource(R.string.recommendations_matching_title),
        products = activity.carouselViewModel.selectProductsForRecommendations(state.value.products),
        onClick = { productId, _, position ->
            activity.productDetailsViewModel.onCarouselProductClick(0, position, productId, "matching")
        },
        onFavoriteClick = { activity.showWishlistSizeSelector(it.product, CarouselType.RECOMMENDED_PRODUCT, activity) },
    )
}

@Composable
internal fun SecondHandLabel() {
    Text(
        text = stringResource(R.string.second_hand_tag),
        modifier = Modifier
            .background(colorResource(R.color.main))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = colorResource(R.color.white),
        fontSize = 12.sp,
    )
}

/** The Polish price lines: the retail price (when reduced) above the sales price. */
@Composable
internal fun PlPricing(activity: ProductDetailsActivity, state: ProductDetailsState.ProductDetailsStandardState) {
    val priceState = state.priceState ?: return
    if (priceState is PriceState.DiscountedPriceState) {
        Text(text = priceState.retailPrice, fontSize = 12.sp, color = colorResource(R.color.black_777777))
    }
    Text(text = priceState.salesPrice, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

/** The price shown in the collapsed toolbar next to its add-to-bag button. */
@Composable
internal fun ToolbarPricing(activity: ProductDetailsActivity, state: ProductDetailsState.ProductDetailsStandardState) {
    val priceState = state.priceState ?: return
    Text(
        text = priceState.salesPrice,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(if (priceState is PriceState.DiscountedPriceState) R.color.main else R.color.black_333333),
    )
}
