/*
 * Handles the favorite tap on a carousel item by opening the wishlist size selector for its
 * product, always with CarouselType.FURTHER_PRODUCT.
 */
package de.alrolia.shop.product_details

class CampaignOrBrandProductFavoriteClick(private val activity: ProductDetailsActivity) : (ProductDetailsState.DisplayableProduct) -> Unit {
    override fun invoke(displayable: ProductDetailsState.DisplayableProduct) {
        activity.showWishlistSizeSelector(displayable.product, CarouselType.FURTHER_PRODUCT, activity)
    }
}
