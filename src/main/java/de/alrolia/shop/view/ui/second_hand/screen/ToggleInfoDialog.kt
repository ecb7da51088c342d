/*
 * Flips the info-dialog flag, so each call shows or hides it.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState

class ToggleInfoDialog(private val showInfoDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showInfoDialog.value = !showInfoDialog.value
    }
}
