package de.alrolia.shop.view.ui.second_hand.screen

import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

class PreviewOrValidateAction(
    private val isChecked: Boolean,
    private val onPreviewClick: () -> Unit,
    private val viewModel: SecondHandResellProductsViewModel,
    private val setUnCheckedError: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // When unchecked the preview never opens. The form is validated and the error flag is only
        // ever set to true here.
        if (isChecked) {
            onPreviewClick()
        } else {
            viewModel.validateForm()
            setUnCheckedError(true)
        }
    }
}
