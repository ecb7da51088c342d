package de.alrolia.shop.last_minute

import java.io.Serializable

/** The last-minute detail page's product: loading, its details, the counting-down offer, in the bag, or gone. */
sealed class LastMinuteProductState {
    object ProductLoading : LastMinuteProductState()

    data class ProductDetailsLoaded(val product: Serializable) : LastMinuteProductState()

    data class ProductLoaded(val product: LastMinuteProductModel) : LastMinuteProductState()

    data class ProductAddedToCart(val product: LastMinuteProductModel?) : LastMinuteProductState()

    object ProductError : LastMinuteProductState()
}
