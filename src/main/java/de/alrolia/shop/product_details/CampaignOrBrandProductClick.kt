/*
 * Turns a three-argument click from a product carousel into a view-model call. It adds the
 * carousel type, read from Compose state at the moment of the click.
 */
package de.alrolia.shop.product_details

import androidx.compose.runtime.State

class CampaignOrBrandProductClick(
    private val activity: ProductDetailsActivity,
    private val stateDelegate: State<ProductDetailsCarouselViewModel.ProductDetailsCarouselState>
) : Function3<String, Int, Int, Unit> {

    override fun invoke(
        productId: String,
        carouselPosition: Int,
        itemPosition: Int
    ) {
        // stateDelegate.value is read on each click rather than once at construction, so the
        // current carouselType is sent; the arguments are reordered for onCarouselProductClick.
        activity.productDetailsViewModel.onCarouselProductClick(
            carouselPosition,
            itemPosition,
            productId,
            stateDelegate.value.carouselType
        )
    }
}
