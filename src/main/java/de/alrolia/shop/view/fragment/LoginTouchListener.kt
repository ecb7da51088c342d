/*
 * Touch listener that asks the fragment's keyboard helper to hide the keyboard on any touch. It
 * returns true, which consumes the event so the view does no touch handling of its own.
 */
package de.alrolia.shop.view.fragment

import android.view.MotionEvent
import android.view.View

class LoginTouchListener(private val loginFragment: LoginFragment) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        loginFragment.keyboardUtil.hideKeyboard(loginFragment.requireActivity())
        return true
    }
}
