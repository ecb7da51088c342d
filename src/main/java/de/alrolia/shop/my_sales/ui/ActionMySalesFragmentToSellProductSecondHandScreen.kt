/*
 * Navigation action from the sales screen to the sell-product screen that carries a single boolean
 * argument.
 */
package de.alrolia.shop.my_sales.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

data class ActionMySalesFragmentToSellProductSecondHandScreen(
    val shouldFinishActivity: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_mySalesFragment_to_sellProductSecondHandScreen

    /**
     * Builds a new Bundle on each read, stored under the key "shouldFinishActivity".
     */
    override val arguments get() = Bundle().apply {
        putBoolean("shouldFinishActivity", this@ActionMySalesFragmentToSellProductSecondHandScreen.shouldFinishActivity)
    }
}
