/*
 * Handles the preview button: when isChecked is true it runs the preview callback and disables the
 * buttons, otherwise it validates the form and raises the unchecked error.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

internal class PreviewOrValidateAction(
    private val isChecked: Boolean,
    private val onPreviewClick: () -> Unit,
    private val viewModel: SecondHandResellProductsViewModel,
    private val setUnCheckedError: (Boolean) -> Unit,
    private val areButtonsEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isChecked) {
            onPreviewClick()
            areButtonsEnabled.value = false
        } else {
            viewModel.validateForm()
            setUnCheckedError(true)
        }
    }
}
