/*
 * Navigation action from the second-hand page preview to the my-products screen. It carries one
 * boolean flag, which the arguments getter writes into a new Bundle each time it is read.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

data class ActionSHPagePreviewFragmentToMyProductsFragment(
    public val wasProductEdited: Boolean = false
) : NavDirections {
    override public val actionId: Int = R.id.action_SHPagePreviewFragment_to_myProductsFragment

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("wasProductEdited", this.wasProductEdited)
            return result
        }
}
