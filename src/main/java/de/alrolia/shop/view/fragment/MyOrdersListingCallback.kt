/*
 * Acts on submit for the orders list: hides the fragment's submit button with View.GONE and closes
 * the soft keyboard.
 */
package de.alrolia.shop.view.fragment

import android.view.View
import de.alrolia.shop.common.hideKeyboard as hideFragmentKeyboard
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActions

class MyOrdersListingCallback(private val fragment: MyOrdersListingFragment) : ChangePasswordActions {
    override fun submit() {
        fragment.binding?.submitButton?.visibility = View.GONE
        fragment.hideFragmentKeyboard()
    }
}
