/*
 * Implements an RxJava Action0 whose call either records a cart addition or asks the user to log
 * in, depending on isAddToCart fixed at construction. In the add branch it updates the view
 * model's size-popup and AdjustTrackingEvent delegates, then builds and sends one
 * "product-added-to-cart" ProductEvent through viewModel.trackingService. The event combines
 * product and variant prices, the view model's filter selections as query items, and session data
 * read from TrackingEventFactory. TrackingEventFactory.breadcrumbs is shared state that each call
 * may append to. In the other branch only a UserNotLoggedInEvent navigation event is posted.
 */
package de.alrolia.shop.product_details

import rx.functions.Action0
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.ProductEvent
import de.alrolia.shop.model.tracking.model.ProductSummary
import de.alrolia.shop.model.tracking.model.QueryItem
import java.util.Locale

/**
 * All inputs are captured at construction, so a call always reports the variant and product it was
 * built with; campaign may be null.
 */
class AddToCartAction(
    private val isAddToCart: Boolean,
    private val viewModel: ProductDetailsViewModel,
    private val variant: Variant,
    private val product: Product,
    private val campaign: Campaign?
) : Action0 {

    override fun call() {
        if (isAddToCart) {
            viewModel.onProductAddedToCart()
            viewModel.sizePopupStateDelegate.value =
                ProductDetailsState.SizePopupState.SizePopupProductAddedToCartState(variant.variantName, product.mediumImageUrl)
            viewModel.adjustTrackingDelegate.value = AdjustTrackingEvent(viewModel.userRepository.userId())

            val impression = mutableSetOf<QueryItem>()

            // Chooses the query key: if any selected filter value matches the variant name
            // ignoring case (variant "m", filter "M"), the key is "popularSizes"; with no match or
            // null selectedFilterValues it is "size".
            val popularSize = viewModel.selectedFilterValues?.firstOrNull { it.name.equals(variant.name, ignoreCase = true) }
            impression.add(
                QueryItem(
                    key = if (popularSize != null) {
                        "popularSizes"
                    } else {
                        "size"
                    },
                    values = listOf(variant.name)
                )
            )

            // Brand names are copied in iteration order; a non-null but empty brand list still
            // adds a "popularBrands" item with an empty values list.
            viewModel.popularBrandFilters?.let { brands ->
                val brandList = mutableListOf<String>()
                for (brand in brands) {
                    brandList.add(brand.name)
                }
                impression.add(QueryItem(key = "popularBrands", values = brandList))
            }

            val sourceScreen = TrackingEventFactory.currentScreen
            val productItemId = product.id
            val productSupProdId = product.supProdId.toString()
            val variantId = variant.id
            val salesPriceCurrency = variant.salesPriceCurrency
            val trackingAvailability = product.trackingAvailability
            val salesPriceAmount = variant.salesPriceAmount
            val retailPriceAmount = variant.retailPriceAmount
            // A null campaign yields an empty id, which is added to the breadcrumbs but dropped by
            // the non-empty filter when the event is built.
            val campaignId = campaign?.id ?: ""
            val impressionList = if (impression.isNotEmpty()) impression else null
            val carouselType = viewModel.carouselType
            val pageViewId = viewModel.pageViewId

            // Quantity is fixed at 1, so each call reports exactly one unit of the selected
            // variant.
            val productSummary = ProductSummary(
                productId = productItemId,
                supProductId = productSupProdId,
                variantId = variantId,
                availability = trackingAvailability,
                currency = salesPriceCurrency,
                salesPrice = salesPriceAmount,
                retailPrice = retailPriceAmount,
                quantity = 1
            )

            // Upper-cases the default locale's language code, for example "de" becomes "DE".
            val language = Locale.getDefault().language.uppercase(Locale.getDefault())

            // The breadcrumb list is shared and mutated in place; the contains checks keep each id
            // at most once, so repeated additions of the same product do not grow it, and a new
            // campaign id is appended before the product id.
            val crumbs = TrackingEventFactory.breadcrumbs
            if (!crumbs.contains(campaignId)) {
                crumbs.add(campaignId)
            }
            if (!crumbs.contains(productItemId)) {
                crumbs.add(productItemId)
            }

            val trackingEvent = ProductEvent(
                eventName = "product-added-to-cart",
                item = productSummary,
                carouselType = carouselType,
                customerId = sourceScreen,
                countryCode = language,
                shopSessionId = TrackingEventFactory.sessionId,
                shopVisitorId = TrackingEventFactory.getSharedPreferences().getShopVisitorId(),
                occurredAt = android.support.v4.media.a_2.a(),
                newPageView = true,
                pageViewId = pageViewId,
                pageVariantIds = TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList(),
                // Only non-empty crumbs are sent
                breadcrumbs = crumbs.filter { it.isNotEmpty() },
                platform = TrackingEventFactory.getPlatform(),
                shopClientId = TrackingEventFactory.buildSourceId(),
                consents = TrackingEventFactory.buildConsents(),
                query = impressionList
            )
            // Tracking is sent only after the popup and AdjustTrackingEvent delegates have been
            // updated.
            viewModel.trackingService.track(trackingEvent)
        } else {
            // Without add-to-cart no tracking or cart change happens; a null isSecondHand is
            // passed as false.
            viewModel.navigationEventsDelegate.value =
                ProductDetailsNavigationEvent.UserNotLoggedInEvent(
                    mediumImageUrl = product.mediumImageUrl,
                    retailPriceAmount = variant.retailPriceAmount,
                    salesPriceAmount = variant.salesPriceAmount,
                    discountPercentage = variant.discountPercentage,
                    retailPriceCurrency = variant.retailPriceCurrency,
                    isShProduct = product.isSecondHand ?: false
                )
        }
    }
}
