/*
 * Messages the ViewModel posts to the screen: a toast with a string resource, or a dialog whose
 * text defaults to try-again.
 */
package de.alrolia.shop.forgot_password.change_password

import de.alrolia.shop.R

sealed class UiMessage {
    data class ToastMessage(val toastMessageResId: Int) : UiMessage()
    data class DialogMessage(val dialogMessageResId: Int = R.string.change_password_try_again) : UiMessage()
}
