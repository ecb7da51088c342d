package de.alrolia.shop.product_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ProductDetailsActivitySetCampaignOrBrandProducts1_1(
    private val activity: ProductDetailsActivity,
    stateDelegate: State<ProductDetailsCarouselViewModel.ProductDetailsCarouselState>
) : Function3<String, Int, Int, Unit> {
    /**
     * Read-only view; its value is read on each click, so the latest carousel type is sent.
     */
    private val stateDelegate: State<ProductDetailsCarouselViewModel.ProductDetailsCarouselState> = stateDelegate

    override fun invoke(
        productId: String,
        carouselPosition: Int,
        itemPosition: Int
    ) {
        // Positions come before productId here.
        activity.productDetailsViewModel.onCarouselProductClick(
            carouselPosition,
            itemPosition,
            productId,
            stateDelegate.value.carouselType
        )
    }
}
