/*
 * Handles the create-account button by updating the account when the view model reports a private
 * account, and by creating one otherwise.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import kotlin.jvm.internal.Lambda

internal class CreateAccountButtonClick(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (viewModel.isPrivateAccount) {
            viewModel.updateAccount()
        } else {
            viewModel.createAccount()
        }
    }
}
