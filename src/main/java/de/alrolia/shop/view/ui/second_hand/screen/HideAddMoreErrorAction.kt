/*
 * Hides the add-more error dialog by clearing the Compose state that shows it.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState

internal class HideAddMoreErrorAction(
    private val showAddMoreErrorDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddMoreErrorDialog.value = false
    }
}
