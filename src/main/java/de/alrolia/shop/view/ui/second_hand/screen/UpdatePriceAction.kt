/*
 * Commits the price by passing true and the view model's current price value to updatePrice.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

class UpdatePriceAction(private val viewModel: SecondHandResellProductsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.updatePrice(true, viewModel.getPriceValue())
    }
}
