/*
 * Draws the item at a list index as a rounded-corner card. Clicking it sets isSelected to false on
 * every price whose id differs from the clicked card's, then passes that card to
 * onPriceSuggestionClick.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import model.CardItem

import de.alrolia.shop.view.ui.common.RoundedCornerCard

class CalculateButtonItemContent(
    private val items: List<CardItem>,
    private val prices: List<CardItem>,
    private val onPriceSuggestionClick: (CardItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        RoundedCornerCard(
            model = items[index],
            onClick = CalculateButtonPriceClick(prices, onPriceSuggestionClick)
        )
    }
}
