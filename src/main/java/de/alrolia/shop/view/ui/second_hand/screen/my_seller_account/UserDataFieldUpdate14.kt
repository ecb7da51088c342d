/*
 * Text-change handler for the zip code that replaces the zipCode field of the loaded seller data
 * and flags it as an error when empty.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.UserDataState2 as ModifyMySellerAccountUiState
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.TextFieldState
import kotlinx.coroutines.flow.update

private class UserDataFieldUpdate14(private val viewModel: ModifyMySellerAccountViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.mutableUiState.update { state ->
            val state = state as ModifyMySellerAccountUiState.UserDataLoaded
            // Any non-empty text, even spaces or letters, passes here, and only the empty string
            // sets the flag.
            state.copy(zipCode = TextFieldState(it, it.isEmpty()))
        }
    }
}
