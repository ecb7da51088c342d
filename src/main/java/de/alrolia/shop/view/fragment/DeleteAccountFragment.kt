/*
 * Builds the account-deletion screen. It asks the view model to load user data, inflates the
 * layout, checks that each required child view is present, and wraps the button, checkbox and
 * email text in a binding. After the view is created, the proceed control starts disabled,
 * checkbox changes and clicks go to separate listener objects, and user-data states are collected
 * into StateCollector. Those helpers share the binding, which is cleared in onDestroyView, so they
 * must handle a null binding.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.BarrierImagesBinding
import dagger.hilt.android.AndroidEntryPoint
import de.alrolia.shop.R
import de.alrolia.shop.filters.view.FilterClickListener
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.viewmodel.DeleteAccountViewModel
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountFragment : HiltDeleteAccountBaseFragment() {
    @Inject
    lateinit var alroliaNavigator: AlroliaActivityNavigator

    /**
     * This field is set in onCreateView and nulled in onDestroyView. The binding getter exposes it
     * as nullable, so callers outside the view lifecycle get null instead of a crash.
     */
    private var _binding: BarrierImagesBinding? = null
    val binding get() = _binding
    val viewModel: DeleteAccountViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The load runs on every onCreateView, so user data is requested again each time the view
        // is recreated.
        viewModel.loadUserData()

        val view = inflater.inflate(R.layout.fragment_delete_account, null) as ConstraintLayout

        // Reports a required view that is missing from the inflated layout
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

        // Each lookup throws with the resource name if the view is missing, so a layout mismatch
        // fails here. The last three text views and the image are checked but not kept.
        val proceedButton =
            ViewBindings.findChildViewById<View>(view, R.id.account_deletion_button) as Button?
                ?: throw missingView(R.id.account_deletion_button)
        val termsCheckBox =
            ViewBindings.findChildViewById<View>(view, R.id.delete_account_checkbox) as CheckBox?
                ?: throw missingView(R.id.delete_account_checkbox)
        ViewBindings.findChildViewById<View>(view, R.id.delete_account_checkbox_text) as TextView?
            ?: throw missingView(R.id.delete_account_checkbox_text)
        ViewBindings.findChildViewById<View>(view, R.id.permanently_deleted_description_text_view) as TextView?
            ?: throw missingView(R.id.permanently_deleted_description_text_view)
        ViewBindings.findChildViewById<View>(view, R.id.permanently_deleted_text_view) as TextView?
            ?: throw missingView(R.id.permanently_deleted_text_view)
        val usernameText = ViewBindings.findChildViewById<View>(view, R.id.user_email_text_view) as TextView?
            ?: throw missingView(R.id.user_email_text_view)
        ViewBindings.findChildViewById<View>(view, R.id.user_image) as ImageView?
            ?: throw missingView(R.id.user_image)

        // Only the button, checkbox and email text are passed to the binding. The other views
        // checked above are not reachable through it.
        _binding = BarrierImagesBinding(
            view,
            proceedButton,
            termsCheckBox,
            usernameText
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The control is disabled on every view creation, and nothing in this file enables it
        // again.
        binding?.imagesBarrier?.isEnabled = false
        (binding?.leftImage as CheckBox?)?.setOnCheckedChangeListener(
            DeleteAccountCheckedChangeListener(this)
        )


        binding?.imagesBarrier?.setOnClickListener(
            FilterClickListener(this, 4)
        )

        // Collection runs in the view's lifecycleScope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // StateCollector receives this block's coroutine scope, so its navigation launch is
            // tied to the same view lifecycle.
            viewModel.userData.collect(StateCollector(this, this@DeleteAccountFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners that read binding after this point get null, and their safe calls do nothing.
        _binding = null
    }

}
