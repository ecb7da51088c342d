/*
 * Stores typed first-name text in the loaded screen state, with its second flag true while the
 * text is empty.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.TextFieldState
import de.alrolia.shop.view.viewmodel.UserDataState2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

internal class ModifyMySellerAccountScreen4_9(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        // An empty entry sets the flag, and any other text, even a single space, clears it.
        viewModel.mutableUiState.update {
            (it as UserDataState2.UserDataLoaded).copy(firstName = TextFieldState(p1, p1.isEmpty()))
        }
    }
}
