/*
 * Describes the navigation action from the seller account editing screen to the second-hand
 * product selling screen, carrying one shouldFinishActivity flag that defaults to false.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

public class ActionModifyAccountToSellProduct(
    public val shouldFinishActivity: Boolean = false
) : NavDirections {
    public override val actionId: Int =
            R.id.action_modifyMySellerAccountFragment_to_sellProductSecondHandScreen

    /**
     * Each read builds a new Bundle holding the flag, with the default value written like any
     * other.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("shouldFinishActivity", this.shouldFinishActivity)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionModifyAccountToSellProduct

        if (this.shouldFinishActivity != other.shouldFinishActivity) return false

        return true
    }

    /**
     * Equality depends only on the flag, so the hash is 1 for true and 0 for false.
     */
    public override fun hashCode(): Int = if (shouldFinishActivity) 1 else 0

    public override fun toString(): String =
            "ActionModifyMySellerAccountFragmentToSellProductSecondHandScreen(shouldFinishActivity=$shouldFinishActivity)"
}
