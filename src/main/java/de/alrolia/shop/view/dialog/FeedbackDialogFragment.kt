/*
 * Shows a feedback prompt where the leave button notifies the hosting context and the close and
 * ignore buttons only dismiss it. onAttach requires that context to implement
 * FeedbackDialogFragmentListener. onCreateView checks seven child views and builds the binding,
 * onViewCreated wires the clicks, and onDestroyView clears the binding. The binding is therefore
 * usable only between onCreateView and onDestroyView.
 */
package de.alrolia.shop.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DialogFeedbackBinding
import de.alrolia.shop.R
import androidx.fragment.app.DialogFragment

class FeedbackDialogFragment : DialogFragment() {

    /**
     * Set in onAttach, so it is non-null once the fragment is attached; clicks still use a safe
     * call.
     */
    var listener: FeedbackDialogFragmentListener? = null
    var _binding: DialogFeedbackBinding? = null
    /**
     * Casts the nullable backing field, so reading it before onCreateView or after onDestroyView
     * throws, because null cannot be cast to DialogFeedbackBinding.
     */
    private val binding get() = _binding as DialogFeedbackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_feedback, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as ImageView?
        if (closeButton != null) {
            missingId = R.id.cornerImage
            if ((ViewBindings.findChildViewById<View>(view, R.id.cornerImage) as ImageView?) != null) {
                missingId = R.id.description
                if ((ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?) != null) {
                    missingId = R.id.ignoreFeedback
                    val ignoreFeedback = ViewBindings.findChildViewById<View>(view, R.id.ignoreFeedback) as TextView?
                    if (ignoreFeedback != null) {
                        missingId = R.id.illustration
                        if ((ViewBindings.findChildViewById<View>(view, R.id.illustration) as ImageView?) != null) {
                            missingId = R.id.leaveFeedback
                            val leaveFeedback = ViewBindings.findChildViewById<View>(view, R.id.leaveFeedback) as TextView?
                            if (leaveFeedback != null) {
                                missingId = R.id.title
                                if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                                    // Only closeButton, ignoreFeedback and leaveFeedback are
                                    // stored; the other lookups only prove that those views exist.
                                    _binding = DialogFeedbackBinding(view as ConstraintLayout, closeButton, ignoreFeedback, leaveFeedback)
                                    // Gives the dialog window a rounded white background while the
                                    // view is created. dialog is null when the fragment is not
                                    // shown as a dialog, and then the call is skipped.
                                    dialog?.window?.setBackgroundDrawableResource(R.drawable.background_white_rounded_corners)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup and reports the id last stored in missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes the cast fail, and the exception is
        // rethrown with the context named in the message.
        listener = try {
            context as FeedbackDialogFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FeedbackDialogFragmentListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, so the fragment does not keep those
        // views alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // leaveFeedback only calls the listener and does not dismiss the dialog itself.
        binding.leaveFeedback.setOnClickListener { listener?.onFeedbackDismissed() }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.ignoreFeedback.setOnClickListener { dismiss() }
    }

    interface FeedbackDialogFragmentListener {
        fun onFeedbackDismissed()
    }
}
