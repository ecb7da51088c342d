/*
 * Records the gift-card checkbox and switches the payout option to match: checked selects
 * GiftCard, and unchecked selects HyperWallet.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.api.body.PayoutOption
import de.alrolia.shop.view.viewmodel.CheckBoxState
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.UserDataState2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

internal class ModifyMySellerAccountScreen4_22(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Both fields change in one copy, so the checkbox and payout option stay consistent; the
        // second CheckBoxState value is always false here.
        viewModel.uiState.update {
            (it as UserDataState2.UserDataLoaded).copy(
                giftCardCheckBox = CheckBoxState(p1, false),
                payoutOption = if (p1) PayoutOption.GiftCard else PayoutOption.HyperWallet
            )
        }
    }
}
