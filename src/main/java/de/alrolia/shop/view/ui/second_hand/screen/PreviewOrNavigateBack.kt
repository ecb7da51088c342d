/*
 * On the create screen, sets the preview-dialog flag to the negation of isDraftDialogVisible for
 * that flag; on the edit screen it navigates up instead.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import de.alrolia.shop.view.viewmodel.CreateProductState

class PreviewOrNavigateBack(
    private val showCreatePreviewDialog: MutableState<Boolean>,
    private val navController: NavController,
    private val state: CreateProductState.UserDataLoaded
) : Function0<Unit> {
    override fun invoke() {
        if (!state.isEditScreen) {
            showCreatePreviewDialog.value = !isDraftDialogVisible(showCreatePreviewDialog)
        } else {
            navController.navigateUp()
        }
    }
}
