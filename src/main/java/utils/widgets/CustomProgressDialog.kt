/*
 * A DialogFragment shows a full-width progress dialog that cannot be cancelled. onCreateView
 * inflates the progress layout, looks up the title and progress bar, and keeps them in a
 * ContainerTextBinding. It throws if either view is missing.
 */
package utils.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerTextBinding
import androidx.fragment.app.DialogFragment as ImagePickerHost
import de.alrolia.shop.R

class CustomProgressDialog : ImagePickerHost() {

    private var binding: ContainerTextBinding? = null

    override fun getTheme(): Int = R.style.DialogTheme

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_progress, group, false)
        // This records which lookup is pending, so the exception names the first view that was not
        // found.
        var missingId = R.id.dialog_title
        val title = ViewBindings.findChildViewById<View>(view, R.id.dialog_title) as TextView?
        if (title != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
            if (progressBar != null) {
                // The layout root must be a ConstraintLayout, or the cast throws.
                binding = ContainerTextBinding(0, progressBar, view as ConstraintLayout, title)
                // Makes the dialog window fill the width and wrap its content height.
                dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Blocks cancellation on the fragment and on the dialog itself, so back presses
                // and outside touches cannot close it.
                isCancelable = false
                dialog?.setCancelable(false)
                return binding?.constraintRoot
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // This is reached only when the title or the progress bar is absent from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
