/*
 * Describes the navigation action from the seller account screen to the products screen, with one
 * boolean passed as an argument.
 */
package de.alrolia.shop.my_seller_account.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import de.alrolia.shop.R

data class ActionMySellerAccountFragmentToMyProductsFragment(val wasProductEdited: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.action_mySellerAccountFragment_to_myProductsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each read of arguments builds a new Bundle holding only this flag.
            result.putBoolean("wasProductEdited", wasProductEdited)
            return result
        }
}
