/*
 * Single-method interface for the screen's submit action, which the ViewModel implements.
 */
package de.alrolia.shop.forgot_password.change_password

fun interface ChangePasswordActions {

    fun submit()

}
