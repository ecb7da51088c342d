/*
 * Sends a click to one of four handlers chosen by the type code, casting owner to that handler's
 * class. Code 0 marks the countdown dismissed and sets the countdown state to none; 1 goes back
 * from the returns screen; 2 asks the adapter's guest listener to open login; any other code runs
 * the right button action of a dual-button holder.
 */
package de.alrolia.shop.product_details

import android.view.View
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.adapter.CampaignsAdapter
import app.returns.holder.DualButtonHolder

class NavigationClickListener(private val owner: Any, private val type: Int) : View.OnClickListener {
    private fun navigateProductDetails(activity: ProductDetailsActivity) {
        activity.productDetailsViewModel.remoteConfigUtil.isCountdownDismissed = true
        activity.productDetailsViewModel.countdownStateDelegate.value = ProductDetailsState.CountdownState.NoCountdownState
    }

    private fun navigateToReturns(activity: ReturnsActivity) {
        activity.onBackPressed()
    }

    private fun onItemClick(adapter: CampaignsAdapter) {
        val guestModeListener = adapter.guestListener
        if (guestModeListener != null) {
            guestModeListener.navigateToLogin()
        }
    }

    private fun onButtonClick(holder: DualButtonHolder) {
        // A null item, right button or action ends the click with no effect.
        val holderState = holder.currentItem ?: return
        val rightButtonState = holderState.right ?: return
        val action = rightButtonState.action ?: return

        action.onAction()
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> navigateProductDetails(owner as ProductDetailsActivity)
            1 -> navigateToReturns(owner as ReturnsActivity)
            2 -> onItemClick(owner as CampaignsAdapter)
            else -> onButtonClick(owner as DualButtonHolder)
        }
    }
}
