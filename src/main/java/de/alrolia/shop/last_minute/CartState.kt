package de.alrolia.shop.last_minute

/** The product the user picked from the last-minute list to put into the bag. */
sealed class CartState {
    object Idle : CartState()

    data class ProductSelected(val product: LastMinuteProductModel) : CartState()
}
