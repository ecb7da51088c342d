/*
 * Sets the preview-dialog flag to the negation of isDraftDialogVisible for the same flag.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState

class ToggleCreatePreviewDialog(private val showCreatePreviewDialog: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        showCreatePreviewDialog.value = !isDraftDialogVisible(showCreatePreviewDialog)
    }
}
