/*
 * Handles the delete-confirmation dialog. Confirmation asks the fragment's view model to log the
 * user out and logs any exception. Cancellation unchecks the fragment's checkbox if its view still
 * exists.
 */
package de.alrolia.shop.view.fragment

import app.home.view.DeleteAccountDialogListener
import timber.log.Timber

class DeleteAccountFragmentListener(private val deleteAccountFragment: DeleteAccountFragment) :
    DeleteAccountDialogListener {
    override fun onDeleteConfirmed() {
        try {
            deleteAccountFragment.viewModel.logOutUser()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onDeleteCancelled() {
        (deleteAccountFragment.binding?.leftImage as android.widget.CheckBox?)?.isChecked = false
    }
}
