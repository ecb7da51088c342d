/*
 * Applies an e-mail checkbox toggle to the loaded screen state, replacing the checkbox and,
 * depending on the value, the e-mail in one copy.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.CheckBoxState
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.TextFieldState
import de.alrolia.shop.view.viewmodel.UserDataState2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

internal class ModifyMySellerAccountScreen4_8(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.uiState.update {
            // The cast throws if data has not loaded yet.
            val state = it as UserDataState2.UserDataLoaded
            // Only the checked value is passed, so any other CheckBoxState fields take their
            // defaults.
            val checkBox = CheckBoxState(p1)
            // Unchecking resets the e-mail field to its defaults
            state.copy(email = if (p1) state.email else TextFieldState(), emailCheckBox = checkBox)
        }
    }
}
