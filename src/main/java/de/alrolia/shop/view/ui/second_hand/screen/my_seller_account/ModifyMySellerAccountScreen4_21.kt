/*
 * Records the terms-of-use checkbox in the loaded screen state, setting the second CheckBoxState
 * value to the opposite of the checked value, so an unchecked box carries a true flag.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.CheckBoxState
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.UserDataState2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

internal class ModifyMySellerAccountScreen4_21(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.uiState.update {
            (it as UserDataState2.UserDataLoaded).copy(termsOfUseCheckBox = CheckBoxState(p1, !p1))
        }
    }
}
