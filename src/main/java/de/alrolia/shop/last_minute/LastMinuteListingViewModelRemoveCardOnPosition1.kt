/*
 * Flags the card at a position in the current Products state as skipped, in place. The next
 * listing tick then saves it and removes it. Other states are left alone.
 */
package de.alrolia.shop.last_minute

/** Provides operations for the LastMinuteListingViewModel removeCardOnPosition function. */
internal class LastMinuteListingViewModelRemoveCardOnPosition1(
    private val model: LastMinuteListingViewModel,
    private val position: Int,
)
{
    fun execute() {
        (model.mutableListingState.value as? ListingState.Products)?.apply {
            this.products?.get(position)?.wasProductSkipped = true
        }
    }
}
