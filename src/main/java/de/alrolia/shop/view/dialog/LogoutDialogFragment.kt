/*
 * Shows a centred logout confirmation of fixed size, where decline dismisses it and accept asks
 * the HomePageActivity presenter to log out before dismissing. createBinding inflates
 * popup_logout, checks three text views and returns a PopupLogoutBinding. setupViews sizes the
 * window from dimension resources. onViewCreated wires both buttons by casting the inherited
 * binding.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PopupLogoutBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.HomePageActivity
import androidx.viewbinding.ViewBinding

class LogoutDialogFragment : BaseBindingDialogFragment() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.popup_logout, container, false)
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view message.
        val layout = view as ConstraintLayout
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.textViewAcceptLogout
        val textViewAcceptLogout = ViewBindings.findChildViewById<View>(view, R.id.textViewAcceptLogout) as TextView?
        if (textViewAcceptLogout != null) {
            missingId = R.id.textViewDeclineLogout
            val textViewDeclineLogout = ViewBindings.findChildViewById<View>(view, R.id.textViewDeclineLogout) as TextView?
            if (textViewDeclineLogout != null) {
                missingId = R.id.textViewLogout
                if ((ViewBindings.findChildViewById<View>(view, R.id.textViewLogout) as TextView?) != null) {
                    // textViewLogout is checked for presence but not stored.
                    return PopupLogoutBinding(layout, textViewAcceptLogout, textViewDeclineLogout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // Width and height come from dimension resources converted to pixels for the device's
        // density.
        dialog!!.window!!.setLayout(
            resources.getDimensionPixelSize(R.dimen.logoutPopupWidth),
            resources.getDimensionPixelSize(R.dimen.logoutPopupHeight)
        )
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    /**
     * Outside a HomePageActivity, or when the presenter is null, the safe calls skip logout but
     * the dialog is still dismissed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as PopupLogoutBinding).textViewDeclineLogout.setOnClickListener { dismiss() }
        (binding as PopupLogoutBinding).textViewAcceptLogout.setOnClickListener { (activity as? HomePageActivity)?.presenter?.logout(false); dismiss() }
    }
}
