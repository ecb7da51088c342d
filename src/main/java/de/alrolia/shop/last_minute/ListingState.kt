package de.alrolia.shop.last_minute

/** The last-minute product list as the listing view model publishes it. */
sealed class ListingState {
    object Initial : ListingState()

    data class Products(
        val products: List<LastMinuteProductModel>,
        val action: Action = Action.INITIALIZE,
        val tutorialDisplayed: Boolean = false,
    ) : ListingState()
}
