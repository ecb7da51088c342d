/*
 * Hides the welcome dialog by setting the shared Compose state flag to false.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.runtime.MutableState

private class WelcomeDialogDismiss(private val showWelcomeDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showWelcomeDialog.value = false
    }
}
