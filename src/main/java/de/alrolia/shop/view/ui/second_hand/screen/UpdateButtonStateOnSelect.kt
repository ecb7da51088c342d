/*
 * On selection the card is ignored; only the view model's updateButtonState is called.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.CardItem
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

class UpdateButtonStateOnSelect(private val viewModel: SecondHandResellProductsViewModel) :
    Function1<CardItem, Unit> {
    override fun invoke(card: CardItem) {
        viewModel.updateButtonState()
    }
}
