/*
 * Text-change handler for the last name that stores the text with an error flag, which is set only
 * when the text is empty.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.UserDataState2 as ModifyMySellerAccountUiState
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.TextFieldState
import kotlinx.coroutines.flow.update

private class UserDataFieldUpdate11(private val viewModel: ModifyMySellerAccountViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.mutableUiState.update { state ->
            val state = state as ModifyMySellerAccountUiState.UserDataLoaded
            state.copy(
                lastName = TextFieldState(
                    it,
                    it.isEmpty()
                )
            )
        }
    }
}
