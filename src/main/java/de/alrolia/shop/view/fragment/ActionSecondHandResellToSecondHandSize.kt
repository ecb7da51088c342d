/*
 * Describes navigation from the second-hand resell screen to the size screen, carrying the
 * selected and cached size strings, both defaulting to empty.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

public class ActionSecondHandResellToSecondHandSize(
    public val selectedSize: String = "",
    public val cachedSize: String = ""
) : NavDirections {
    public override val actionId: Int =
            R.id.action_secondHandResellProductsFragment_to_secondHandSizeFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Both strings are written on every read, so empty defaults reach the destination as
            // present keys rather than missing ones.
            result.putString("selectedSize", this.selectedSize)
            result.putString("cachedSize", this.cachedSize)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionSecondHandResellToSecondHandSize

        if (this.selectedSize != other.selectedSize) return false
        if (this.cachedSize != other.cachedSize) return false

        return true
    }

    /**
     * Example: selectedSize "M" (hash 77) and cachedSize "" (hash 0) give 31 * 77 + 0 = 2387.
     */
    public override fun hashCode(): Int {
        var result = selectedSize.hashCode()
        result = 31 * result + cachedSize.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionSecondHandResellProductsFragmentToSecondHandSizeFragment(selectedSize=$selectedSize, cachedSize=$cachedSize)"
}
