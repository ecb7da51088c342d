/*
 * Reacts to a confirmation by switching the delete-account view model's user data state to
 * loading.
 */
package de.alrolia.shop.view.viewmodel

import vo.ConfirmListener

class ConfirmClickListener(
    val viewModel: DeleteAccountViewModel
) : ConfirmListener {
    override fun onConfirm(o: Any?) {
        viewModel.userDataState.value = UserDataState.Loading
    }
}
