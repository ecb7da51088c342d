/*
 * Handles the submit click: it submits only when the form is enabled and the checkbox is checked,
 * then turns the buttons off. Otherwise it validates the form and flags an unchecked box.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import de.alrolia.shop.view.viewmodel.CreateProductState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

internal class SubmitOrValidateAction(
    private val state: CreateProductState.UserDataLoaded,
    private val isChecked: Boolean,
    private val viewModel: SecondHandResellProductsViewModel,
    private val context: Context,
    private val setUnCheckedError: (Boolean) -> Unit,
    private val areButtonsEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (state.isButtonEnabled.value && isChecked) {
            viewModel.onSubmitButtonClicked(context)
            areButtonsEnabled.value = false
        } else {
            viewModel.validateForm()
            // Validation also runs when only the box is unchecked, and a checked box clears the
            // error flag.
            setUnCheckedError(!isChecked)
        }
    }
}
