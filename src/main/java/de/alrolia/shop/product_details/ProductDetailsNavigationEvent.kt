/*
 * Defines the navigation events the product details screen can emit, as a sealed hierarchy so a
 * receiver's when can cover each case. Object events carry no data. The other events carry what
 * their target needs, such as the brand, the clicked product with its list context, or the image
 * and prices shown in a login prompt.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.R
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.utils.ProductRetrievalModel

sealed class ProductDetailsNavigationEvent {

    object ShowReviewsNavigationEvent : ProductDetailsNavigationEvent()

    data class OnBrandClickedNavigationEvent(val brand: Brand) : ProductDetailsNavigationEvent()

    data class OnProductClickedNavigationEvent(
        val productId: String,
        val campaign: Campaign?,
        val position: Int,
        val productRetrievalModel: ProductRetrievalModel?,
        val queries: List<String>,
        val sortItem: SortItem?,
        val popularBrands: List<FilterValue>?,
        val popularSizes: List<FilterValue>?,
        val sizes: List<FilterValue>?,
        val userSizes: List<FilterValue>?,
        val carouselType: String?
    ) : ProductDetailsNavigationEvent()

    object DismissNavigationEvent : ProductDetailsNavigationEvent()

    data class UserNotLoggedInEvent(
        val mediumImageUrl: String,
        val retailPriceAmount: Double,
        val salesPriceAmount: Double,
        val discountPercentage: Int,
        val retailPriceCurrency: String,
        val isShProduct: Boolean
    ) : ProductDetailsNavigationEvent()

    /**
     * This class has no constructor properties, so it cannot be a data class, and equals, hashCode
     * and toString are written out by hand. They use only messageResId, which is always the
     * general login message, so any two instances are equal and have the same hash.
     */
    class UserNotLoggedInSimpleNavigationEvent : ProductDetailsNavigationEvent() {
        val messageResId: Int = R.string.login_popup_general_message

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UserNotLoggedInSimpleNavigationEvent) {
                return false
            }
            return messageResId == other.messageResId
        }

        override fun hashCode(): Int = messageResId.hashCode()

        override fun toString(): String = "UserNotLoggedInSimpleNavigationEvent(messageResId=$messageResId)"
    }
}
