/*
 * Ignores the card and calls updatePrice with false and a price of 0.0.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.CardItem
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

class ResetPriceAction(private val viewModel: SecondHandResellProductsViewModel) :
    Function1<CardItem, Unit> {
    override fun invoke(card: CardItem) {
        viewModel.updatePrice(false, 0.0)
    }
}
