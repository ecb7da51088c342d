/*
 * Key listener for the login screen that handles Enter presses. It either submits the login or
 * reports invalid input, depending on the fragment's guest-mode email, password and checkbox
 * state.
 */
package de.alrolia.shop.view.fragment

import android.view.KeyEvent
import android.view.View
import de.alrolia.shop.common.hideKeyboard as hideFragmentKeyboard

class LoginKeyListener(private val loginFragment: LoginFragment) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down is handled, so one Enter press makes a single attempt instead of one for
        // the down event and another for the up event.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    with(loginFragment) {
                        // Unset newsletter and terms values count as false, both when validating
                        // and when reporting the invalid case.
                        if (viewModel.canSubmitUserData(
                                viewModel.guestModeState.email.value,
                                viewModel.guestModeState.password.value,
                                viewModel.guestModeState.newsletterOptIn.value ?: false,
                                viewModel.guestModeState.termsAccepted.value ?: false,
                            )
                        ) {
                            submitLogin()
                        } else {
                            // The keyboard is hidden only on the invalid path; a successful
                            // validation goes straight to submitLogin.
                            hideFragmentKeyboard()
                            viewModel.onInvalidUserData(
                                viewModel.guestModeState.newsletterOptIn.value ?: false,
                                viewModel.guestModeState.termsAccepted.value ?: false,
                            )
                        }
                    }
                }
            }
        }
        // Returning false leaves every key event unconsumed, Enter included, so the view's own key
        // handling still runs afterwards.
        return false
    }
}
