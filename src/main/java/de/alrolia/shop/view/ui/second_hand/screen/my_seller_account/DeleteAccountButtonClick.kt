/*
 * Handles the delete-account button by handing straight to the view model's
 * deleteSecondHandAccount.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import kotlin.jvm.internal.Lambda

internal class DeleteAccountButtonClick(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() = viewModel.deleteSecondHandAccount()
}
