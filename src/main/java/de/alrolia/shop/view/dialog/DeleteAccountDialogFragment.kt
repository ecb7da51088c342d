/*
 * Shows a confirmation dialog for deleting the account, where cancel dismisses it and delete calls
 * listener.onDeleteConfirmed(). onCreateView inflates the layout, checks the required children one
 * after another and builds the binding. onViewCreated then wires the two clicks through that
 * binding. The listener is resolved lazily, so it is looked up only when delete is first tapped.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DeleteAccountDialogFragmentBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.fragment.DeleteAccountFragment
import androidx.fragment.app.DialogFragment
import de.alrolia.shop.view.fragment.DeleteAccountFragmentListener

/**
 * deleteAccountHandler is a plain constructor parameter, not a property, so only the lazy listener
 * keeps it.
 */
class DeleteAccountDialogFragment(
    deleteAccountHandler: DeleteAccountFragmentListener? = null
) : DialogFragment() {

    /**
     * The handler passed in or, in a dialog that rotation or process restore recreates, a new
     * DeleteAccountFragmentListener.
     * It wraps the DeleteAccountFragment that the same fragment manager restored with the dialog.
     */
    val listener: DeleteAccountFragmentListener by lazy { deleteAccountHandler ?: DeleteAccountFragmentListener(parentFragmentManager.fragments.filterIsInstance<DeleteAccountFragment>().first()) }

    /**
     * Stays null until onCreateView succeeds. onViewCreated uses safe calls, so a null binding
     * only means no click handlers are set.
     */
    var binding: DeleteAccountDialogFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.delete_account_dialog_fragment, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.cancel_text
        val cancelText = ViewBindings.findChildViewById<View>(view, R.id.cancel_text) as TextView?
        if (cancelText != null) {
            // Each level first moves missingId to the id it is about to check, so a failure names
            // exactly that view. For example, if cancel_text is found but
            // delete_account_description is absent, missingId ends at delete_account_description.
            missingId = R.id.delete_account_description
            if ((ViewBindings.findChildViewById<View>(view, R.id.delete_account_description) as TextView?) != null) {
                missingId = R.id.delete_account_title
                if ((ViewBindings.findChildViewById<View>(view, R.id.delete_account_title) as TextView?) != null) {
                    missingId = R.id.delete_text
                    val deleteText = ViewBindings.findChildViewById<View>(view, R.id.delete_text) as TextView?
                    if (deleteText != null) {
                        // The inflated root is itself the ConstraintLayout, and the cast throws
                        // ClassCastException if the root has another type.
                        val layout = view as ConstraintLayout
                        binding = DeleteAccountDialogFragmentBinding(layout, cancelText, deleteText)
                        return layout
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the int id into a
        // readable package:type/name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.cancelText?.setOnClickListener {
            dismiss()
        }
        binding?.deleteText?.setOnClickListener {
            // The first tap triggers the lazy listener lookup, and first() throws if the fragment
            // manager holds no DeleteAccountFragment. This handler does not dismiss the dialog.
            listener.onDeleteConfirmed()
        }
    }

}
