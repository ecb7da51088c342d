/*
 * Small view helpers for the password screens: submitting from the keyboard, showing a validation
 * icon and underlining a label.
 */
package de.alrolia.shop.forgot_password

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActions

internal fun EditText.setEditorActionListener(actionListener: ChangePasswordActions) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            actionListener.submit()
            true
        } else {
            false
        }
    }
}

/**
 * Puts the state's icon at the start side; the zeros leave the other three sides without a
 * drawable.
 */
internal fun TextView.showValidationState(state: TextValidator.PasswordValidationState) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(state.getResourceId(), 0, 0, 0)

internal fun TextView.underline() {
    // Wraps the current text so an UnderlineSpan can cover indices 0 to length, then assigns the
    // spanned copy back.
    SpannableString(text).run {
        setSpan(UnderlineSpan(), 0, length, 0)
        text = this
    }
}
