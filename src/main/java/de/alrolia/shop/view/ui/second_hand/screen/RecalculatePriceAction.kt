/*
 * Delegates to the view model's calculatePrice each time the action is invoked.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

class RecalculatePriceAction(private val viewModel: SecondHandResellProductsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.calculatePrice()
    }
}
