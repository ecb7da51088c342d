package de.alrolia.shop.view.ui.second_hand.screen

import model.CardItem

/**
 * Deselects every other price suggestion before forwarding the clicked card.
 */
internal class CalculateButtonPriceClick(
    private val prices: List<CardItem>,
    private val onPriceSuggestionClick: (CardItem) -> Unit
) : (CardItem) -> Unit {
    override fun invoke(card: CardItem) {
        // Matching is by id, so the clicked card's own selection is left unchanged.
        prices.filter { card.id != it.id }.forEach {
            it.isSelected.value = false
        }
        // Called last, so the handler sees every other card already deselected.
        onPriceSuggestionClick(card)
    }
}
