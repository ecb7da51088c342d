/*
 * Opens the generic input dialog set up for entering a price, passing the supplied texts and
 * requesting a numeric keyboard.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.navigation.NavController
import de.alrolia.shop.model.GenericDialogModel
import de.alrolia.shop.view.fragment.ActionToGenericInputDialog
import de.alrolia.shop.view.ui.common.GenericKeyboardType

class OpenPriceInputDialogAction(
    private val navController: NavController,
    private val title: String,
    private val description: String,
    private val textViewLabel: String
) : Function0<Unit> {
    override fun invoke() {
        val genericDialogModel = GenericDialogModel(
            title = title,
            description = description,
            textViewLabel = textViewLabel,
            key = "PRICE_KEY",
            keyboardType = GenericKeyboardType.Numbers
        )
        navController.navigate(ActionToGenericInputDialog(genericDialogModel))
    }
}
