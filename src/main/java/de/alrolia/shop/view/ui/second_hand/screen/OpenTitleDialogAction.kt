/*
 * Opens the generic input dialog to edit a title, passing the given headings with a fixed hint and
 * result key.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.navigation.NavController
import de.alrolia.shop.model.GenericDialogModel
import de.alrolia.shop.view.fragment.ActionToGenericInputDialog

internal class OpenTitleDialogAction(
    private val navController: NavController,
    private val updateTitle: String,
    private val descriptiveTitle: String,
) : () -> Unit {
    override fun invoke() {
        // Both strings are fixed when the action is built, so the dialog shows the headings
        // current at that moment.
        navController.navigate(
            ActionToGenericInputDialog(
                GenericDialogModel(
                    updateTitle,
                    descriptiveTitle,
                    "New title",
                    "TITLE_KEY",
                ),
            ),
        )
    }
}
