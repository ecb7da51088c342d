/*
 * On dismissal, clears the shared Compose flag so the add-more error dialog stops showing.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState

internal class HideAddMoreErrorOnDismissAction(
    private val showAddMoreErrorDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddMoreErrorDialog.value = false
    }
}
