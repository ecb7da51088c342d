/*
 * Builds the login form's view, wires its tabs, buttons and text fields to LoginViewModel, and
 * redraws the form from each AuthState the view model emits. Tab changes and submits go to the
 * view model. render turns those states into visible fields, label texts and the registration
 * tab's legal links, and leaves for the home page on success. The guest buttons bypass the view
 * model: they store a skipped-login flag before opening home. The binding lives from onCreateView
 * to onDestroyView, and every method that touches it returns early when it is null.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.locale.LocalizedSettings
import app.tracking.AdjustTracker
import app.ui.binding.LoginFragmentBinding
import com.google.android.material.tabs.TabLayout
import de.alrolia.shop.R
import de.alrolia.shop.forgot_password.ForgotPasswordActivity
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.viewmodel.AuthState
import de.alrolia.shop.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import utils.KeyboardUtil
import utils.RemoteConfigHelper

/**
 * The login and registration screen of LoginActivity: a tab switches between logging in and
 * registering, the guest buttons skip both, and the legal texts link to their pages.
 */
class LoginFragment : HiltLoginBaseFragment() {

    /**
     * Read by click handlers and render; reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: AlroliaActivityNavigator
    lateinit var keyboardUtil: KeyboardUtil
    lateinit var preferences: AppPreferences
    lateinit var appConfig: AdjustTracker
    lateinit var bannerUseCase: ShowUsercentricsBannerUseCase
    lateinit var persistentPreferences: PreferencesStore
    lateinit var languageResources: LocalizedSettings
    lateinit var remoteConfigUtil: RemoteConfigHelper

    /**
     * Scoped to this fragment and created on first access, which is the binding setup in
     * onCreateView.
     */
    val viewModel: LoginViewModel by viewModels()

    var binding: LoginFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        binding = LoginFragmentBinding(null, view).also {
            it.setViewModel(viewModel)
            // Tying bound expressions to the view's lifecycle stops their updates once the view is
            // destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Tab 0 logs in, tab 1 registers; the activity may open either one.
        val page = requireActivity().intent.getIntExtra("bundle_tab_page_tag", 0)
        // The first added tab is selected by default, and getTabAt returns null for a page other
        // than 0 or 1, which leaves Login selected.
        binding.authTabs?.let { tabs ->
            tabs.addTab(tabs.newTab().setText("Login"))
            tabs.addTab(tabs.newTab().setText("Register"))
            tabs.getTabAt(page)?.select()
        }
        // This listener is added after the initial selection, so opening on page 1 does not call
        // changeToRegistrationScreenState; the start state comes from setInitialLanguage(page)
        // instead.
        binding.authTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) viewModel.changeToLoginScreenState(false)
                else viewModel.changeToRegistrationScreenState()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.setInitialLanguage(page)

        binding.contentLayout?.setOnTouchListener(LoginTouchListener(this))
        binding.passwordInput.setOnKeyListener(LoginKeyListener(this))
        binding.toggleIcon.setOnClickListener {
            // Shows or hides the password, keeping the cursor at its end.
            val input = binding.passwordInput
            input.transformationMethod =
                if (input.transformationMethod == null) PasswordTransformationMethod.getInstance() else null
            input.setSelection(input.text.length)
        }
        // The label's text, set by render, names the action the submit performs.
        binding.signupLabel?.setOnClickListener { submitLogin() }
        // This text is shown only in the login state, so the forgot-password screen is reachable
        // from that tab alone.
        binding.errorText?.setOnClickListener {
            navigator.openActivity(requireActivity(), ForgotPasswordActivity::class.java, false)
        }
        // render shows one of these buttons per tab; both skip to the home page as a guest.
        binding.loginButton?.setOnClickListener { continueAsGuest() }
        binding.registerButton?.setOnClickListener { continueAsGuest() }
        binding.formContainer?.setOnClickListener {
            findNavController().navigate(ActionLoginToCountries(true))
        }

        // The collection is cancelled with the view's lifecycle scope, so render does not outlive
        // the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentUiState.collect { render(it) }
        }
    }

    /**
     * Sends the typed email and password to log in or register, whichever tab is shown.
     */
    fun submitLogin() {
        val binding = binding ?: return
        keyboardUtil.hideKeyboard(requireActivity())
        // The remember box is hidden on the login tab, yet its checked state is still sent.
        viewModel.onSubmitClicked(
            binding.emailInput.text.toString(),
            binding.passwordInput.text.toString(),
            binding.rememberCheckBox.isChecked,
        )
    }

    private fun continueAsGuest() {
        // The flag is stored before navigating, and finish() removes this screen so Back does not
        // return to it.
        preferences.accountPreferences.saveBoolean("skipped_login", true)
        navigator.openHomePage(requireActivity())
        requireActivity().finish()
    }

    private fun render(state: AuthState) {
        val binding = binding ?: return
        when (state) {
            is AuthState.LoginScreenDisplayed -> {
                showCountry(state.country.countryName, state.country.flagId)
                binding.signupLabel?.text = "Login"
                binding.errorText?.isVisible = true
                binding.rememberCheckBox.isVisible = false
                binding.loginButton?.isVisible = true
                binding.registerButton?.isVisible = false
                // Clears the legal links that the registration state puts in the same text view.
                binding.primaryText?.text = null
            }
            is AuthState.RegistrationScreenDisplayed -> {
                showCountry(state.country.countryName, state.country.flagId)
                binding.signupLabel?.text = "Register"
                binding.errorText?.isVisible = false
                binding.rememberCheckBox.isVisible = true
                binding.loginButton?.isVisible = false
                binding.registerButton?.isVisible = true
                showLegalLinks(state.country.countryCode)
            }
            is AuthState.Success -> {
                navigator.openHomePage(requireActivity())
                requireActivity().finish()
            }
            is AuthState.Error -> {
                Toast.makeText(requireContext(), state.errorResourceId, Toast.LENGTH_LONG).show()
                // The form goes back to its tab's state, so the corrected input can be submitted again.
                if (binding.authTabs?.selectedTabPosition == 1) viewModel.changeToRegistrationScreenState()
                else viewModel.changeToLoginScreenState(false)
            }
            // Idle changes nothing on screen.
            AuthState.Idle -> Unit
        }
    }

    private fun showCountry(name: String, flagId: Int) {
        binding?.hintText?.text = name
        // A flagId of 0 names no drawable, so the previous image stays.
        if (flagId != 0) binding?.logoImage?.setImageResource(flagId)
    }

    /**
     * The registration tab's consent text, with links to the terms, the privacy policy and the
     * imprint.
     */
    private fun showLegalLinks(countryCode: String) {
        val binding = binding ?: return
        val terms = "Terms and conditions"
        val privacy = "Privacy policy"
        val imprint = "Imprint"
        val text = SpannableString("$terms · $privacy · $imprint")
        // Each separator " · " is 3 characters. With terms at 20 characters and privacy at 14,
        // privacy spans 23 to 37, and imprint runs from 40 to the text's end at 47.
        val privacyStart = terms.length + 3
        val imprintStart = privacyStart + privacy.length + 3
        // The terms span alone receives the country code.
        text.setSpan(TermsClickableSpan(null, this, countryCode), 0, terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(PrivacyPolicySpan(null, this), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ImprintSpan(null, this), imprintStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.primaryText?.text = text
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        binding.primaryText?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view; dropping the binding releases the destroyed view's
        // hierarchy.
        binding = null
    }
}
