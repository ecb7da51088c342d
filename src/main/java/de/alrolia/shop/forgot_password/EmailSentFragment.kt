/*
 * Shows the screen that follows a sent reset email, and shows a short toast for each result of a
 * resend. The view model comes from the host activity, so the resend result and email state it
 * binds come from the same instance that the activity and the email entry screen use.
 */
package de.alrolia.shop.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.ui.binding.ForgotPasswordBinding
import de.alrolia.shop.R

class EmailSentFragment : BaseEmailSentFragment() {

    private val viewModel: ForgotPasswordViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        viewModel.resendEmailLiveData.observe(viewLifecycleOwner) { success ->
            when (success) {
                true -> Toast.makeText(
                    requireContext(),
                    getString(R.string.recover_password_email_sent_if_account_exists),
                    Toast.LENGTH_SHORT,
                )
                    .show()
                false -> Toast.makeText(requireContext(), getString(R.string.change_password_try_again), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        val binding: ForgotPasswordBinding = ForgotPasswordBinding.inflate(layoutInflater, container)
        // The email LiveData is passed as the error message source. Because lifecycleOwner is set
        // below, the layout follows its changes while the view is alive.
        binding.setErrorMessage(viewModel.emailLiveData)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
