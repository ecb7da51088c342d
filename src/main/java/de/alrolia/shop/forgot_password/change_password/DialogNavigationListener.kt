/*
 * Dialog click handler that ignores which button was pressed and lets the activity's navigator
 * choose the next screen.
 */
package de.alrolia.shop.forgot_password.change_password

import android.content.DialogInterface

class DialogNavigationListener(private val activity: ChangePasswordActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.navigator.openAppropriateScreen(activity)
    }
}
