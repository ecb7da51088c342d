package de.alrolia.shop.last_minute

import de.alrolia.shop.model.response.productDetails.ProductDetails

/**
 * The last-minute detail page: nothing yet, the product's details, a tick of the deal's countdown,
 * the deal put into the bag (on to the added-to-cart dialog), or the deal gone.
 */
sealed class LastMinuteDetailPageUiState {
    object Idle : LastMinuteDetailPageUiState()

    data class ProductLoaded(val productDetails: ProductDetails) : LastMinuteDetailPageUiState()

    data class TimerTick(val product: LastMinuteProductModel) : LastMinuteDetailPageUiState()

    data class Navigate(val product: LastMinuteProductModel?) : LastMinuteDetailPageUiState()

    object Unavailable : LastMinuteDetailPageUiState()
}
