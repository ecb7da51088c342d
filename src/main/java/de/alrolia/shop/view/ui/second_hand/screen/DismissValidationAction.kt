/*
 * Closes the validation dialog by setting the view model's shared validation state flow to
 * Dismissed, which update applies atomically.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import de.alrolia.shop.view.viewmodel.DialogState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel
import kotlinx.coroutines.flow.update

internal class DismissValidationAction(
    private val viewModel: SecondHandResellProductsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.validationState.update { DialogState.Dismissed }
    }
}
