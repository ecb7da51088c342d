/*
 * Compose content for the snackbar host that renders SnackbarWithImage with the dialog state's
 * current message. That message must be an InfoMessage, because the cast throws otherwise.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.material.k0_2
import androidx.compose.runtime.Composer
import de.alrolia.shop.view.ui.common.InfoMessage
import de.alrolia.shop.view.ui.common.SnackbarWithImage
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel

private class ModifyMySellerAccountSnackbar(private val viewModel: ModifyMySellerAccountViewModel) :
    (k0_2, Composer, Int) -> Unit {
    override fun invoke(it: k0_2, composer: Composer, i: Int) {
        SnackbarWithImage(it, viewModel.dialogState.currentMessage() as InfoMessage, composer, 8)
    }

}
