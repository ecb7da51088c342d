package de.alrolia.shop.last_minute

/** The product the user picked from the last-minute list to put into the bag (None: nothing picked). */
sealed class CartState {
    object None : CartState()

    open class Success(val product: LastMinuteProductModel) : CartState()

    class ProductSelected(product: LastMinuteProductModel) : Success(product)

    companion object {
        val Idle: CartState get() = None
    }
}
