/*
 * Puts the card at a position into the cart. It takes the card from the current Products state,
 * publishes it as the selected cart product, flags it as skipped so the next tick drops it, and
 * marks it reserved before calling addToCart. A BusinessException is logged and ends the
 * operation. Any other exception is rethrown to the launching coroutine. On success, the user data
 * fetch starts in its own coroutine and the tracking event is sent.
 */
package de.alrolia.shop.last_minute

import androidx.lifecycle.viewModelScope
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.tracking.trackingEvent
import kotlinx.coroutines.launch
import logging.LogLevel

/** Provides operations for the LastMinuteListingViewModel addToCart function. */
internal class LastMinuteListingViewModelAddToCart1(
    private val model: LastMinuteListingViewModel,
    private val position: Int,
    private val onCartResponse: Function1<UserData, Unit>,
)
{
    suspend fun execute() {
        // Does nothing if the listing is not a Products state or has no product list.
        val productData = (model.mutableListingState.value as? ListingState.Products)?.products ?: return
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        val product = productData[position]
        model.mutableCartState.value = CartState.ProductSelected(product)
        // The flag is set before the network call, so the card leaves the listing even if
        // addToCart fails.
        product.wasProductSkipped = true
        model.repository.markReserved(product.id)
        try {
            model.productsRepository.addToCart(
                product.hash,
                product.displayPrice.toInt(),
                product.id,
                product.variantid
            )
        } catch (e: Exception) {
            when (e) {
                is BusinessException -> {
                    model.logger.log(LogLevel.ERROR, "LastMinuteListingViewModel", e)
                    // Returning here also skips the user data fetch and the tracking.
                    return
                }
                else -> {
                    throw e
                }
            }
        }

        try {
            // Failures in this coroutine are logged inside it and never reach the outer catch.
            // Tracking does not wait for the fetch.
            model.viewModelScope.launch(model.ioDispatcher) {
                try {
                    val userData = model.oneShopApi.fetchUserData()
                    onCartResponse(userData)
                } catch (e: Exception) {
                    model.logger.log(LogLevel.ERROR, "LastMinuteListingViewModel", e)
                }
            }
            model.trackingService.track(
                trackingEvent(
                    product.id,
                    product.variantid,
                    product.trackingCurrency,
                    product.trackingAvailability,
                    product.displayPrice,
                    product.retailPrice.amount.toDouble(), model.sessionId
                )
            )
        } catch (e: Exception) {
            when (e) {
                is BusinessException -> model.logger.log(LogLevel.ERROR, "LastMinuteListingViewModel", e)
                else -> {
                    throw e
                }
            }
        }
    }
}
