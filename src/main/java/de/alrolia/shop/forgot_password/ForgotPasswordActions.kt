/*
 * Declares the three user actions of the forgot-password screen.
 */
package de.alrolia.shop.forgot_password

interface ForgotPasswordActions {
    fun resetPassword(email: String)
    fun backToLogin()
    fun resendEmail()
}
