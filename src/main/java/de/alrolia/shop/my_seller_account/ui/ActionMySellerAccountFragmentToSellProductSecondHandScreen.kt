/*
 * Describes the navigation action from the seller account screen to the second-hand selling
 * screen, with one boolean passed as an argument.
 */
package de.alrolia.shop.my_seller_account.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import de.alrolia.shop.R

data class ActionMySellerAccountFragmentToSellProductSecondHandScreen(val shouldFinishActivity: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.action_mySellerAccountFragment_to_sellProductSecondHandScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The flag is false unless the caller sets it; each read builds a new Bundle.
            result.putBoolean("shouldFinishActivity", shouldFinishActivity)
            return result
        }
}
