/*
 * Text-change handler for the first name that writes the new text into both name and firstName of
 * the loaded seller data. It marks firstName as an error while the text is empty.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.UserDataState2 as ModifyMySellerAccountUiState
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.TextFieldState
import kotlinx.coroutines.flow.update

private class UserDataFieldUpdate10(private val viewModel: ModifyMySellerAccountViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.mutableUiState.update { state ->
            val state = state as ModifyMySellerAccountUiState.UserDataLoaded
            state.copy(name = it, firstName = TextFieldState(it, it.isEmpty()))
        }
    }
}
