/*
 * Navigation directions that carry one boolean, shouldFinishActivity, which defaults to false.
 * Each read of arguments puts it into a new Bundle under a key of the same name, and toString
 * labels it with the source and target screen names.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

data class ActionToSellProductSecondHandScreen(
    val shouldFinishActivity: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_myProductsFragment_to_sellProductSecondHandScreen
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("shouldFinishActivity", this.shouldFinishActivity)
            return result
        }

    override fun toString(): String =
        "ActionMyProductsFragmentToSellProductSecondHandScreen(shouldFinishActivity=" + shouldFinishActivity + ")"
}
