package de.alrolia.shop.model.tracking

import de.alrolia.shop.model.tracking.events.Platform
import de.alrolia.shop.model.tracking.events.ProductEvent
import de.alrolia.shop.model.tracking.events.ScreenSize
import de.alrolia.shop.model.tracking.model.Consents
import de.alrolia.shop.model.tracking.model.ProductSummary
import java.time.Instant

/** The app's tracking events by name. */
object TrackingEvents {
    /** The "product-added-to-cart" event of a last-minute deal added from its detail page. */
    fun lastMinuteAddToCart(productId: String, variantId: String, currency: String, availability: String, lastMinutePrice: Long, originalPrice: Double, listingId: String) =
        trackingEvent(productId, variantId, currency, availability, lastMinutePrice, originalPrice, listingId)
}

/** The "product-added-to-cart" event of a last-minute deal, in the last-minute session. */
fun trackingEvent(
    productId: String,
    variantId: String,
    currency: String,
    availability: String,
    price: Long,
    retailPrice: Double,
    sessionId: String,
) = ProductEvent(
    "product-added-to-cart",
    ProductSummary(productId = productId, variantId = variantId, availability = availability,
        currency = currency, salesPrice = price.toDouble(), retailPrice = retailPrice, quantity = 1),
    "last-minute",
    customerId = null,
    countryCode = "",
    shopVisitorId = "",
    shopSessionId = sessionId,
    occurredAt = Instant.now().toString(),
    newPageView = false,
    pageViewId = sessionId,
    breadcrumbs = listOf("last-minute"),
    platform = Platform("", "", "", ScreenSize(0, 0), "app-android", "", "last-minute", null),
    shopClientId = "alrolia:app-android",
    consents = Consents(),
)
