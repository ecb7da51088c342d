/*
 * Stores a card's title (empty when null) as the product description in loaded UI state, clearing
 * conditions and myHomeIs, and resets price calculation to idle.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.CardItem
import de.alrolia.shop.view.viewmodel.CreateProductState
import de.alrolia.shop.view.viewmodel.SearchState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

class UpdateProductTextAction(private val viewModel: SecondHandResellProductsViewModel) :
    Function1<CardItem, Unit> {
    override fun invoke(card: CardItem) {
        val description = card.title ?: ""
        val currentState = viewModel.uiState.value
        if (currentState is CreateProductState.UserDataLoaded) {
            // Computed before the new description is written into uiState, then pushed into the
            // state's mutable button flag.
            val isButtonEnabled = viewModel.computeSubmitEnabled()
            currentState.isButtonEnabled.value = isButtonEnabled
            viewModel.uiState.value =
                currentState.copy(
                    productData =
                    currentState.productData.copy(
                        description = description
                    ),
                    conditions = emptyList(),
                    myHomeIs = emptyList()
                )
        }
        // Runs even when the UI state is not loaded.
        viewModel.priceCalcState.value = SearchState.Idle
    }
}
