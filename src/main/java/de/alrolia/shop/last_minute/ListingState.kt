package de.alrolia.shop.last_minute

/**
 * The last-minute product list: None before any products, Success with the products and how the list
 * takes them (the listing view model publishes Products, a Success).
 */
sealed class ListingState {
    object None : ListingState()

    open class Success(val type: Type, val data: List<LastMinuteProductModel>, val isFirstPage: Boolean = true) : ListingState()

    data class Products(
        val products: List<LastMinuteProductModel>,
        val action: Action = Action.INITIALIZE,
        val tutorialDisplayed: Boolean = false,
    ) : Success(if (action == Action.INITIALIZE) Type.DATABASE else Type.NETWORK, products)

    /** DATABASE replaces the whole list, NETWORK and NEXT_PAGE_NETWORK update it in place. */
    enum class Type { DATABASE, NETWORK, NEXT_PAGE_NETWORK }

    companion object {
        val Initial: ListingState get() = None
    }
}
