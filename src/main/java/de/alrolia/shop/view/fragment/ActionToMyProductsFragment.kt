/*
 * Describes the navigation action back to the my-products screen, passing one boolean,
 * wasProductEdited, which is false unless the caller sets it.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

data class ActionToMyProductsFragment(
	val wasProductEdited: Boolean = false
) : NavDirections {
	override val actionId: Int = R.id.action_secondHandResellProductsFragment_to_myProductsFragment

	/**
	 * A new Bundle is built on every read.
	 */
	override val arguments: Bundle
		get() {
			val result = Bundle()
			result.putBoolean("wasProductEdited", this.wasProductEdited)
			return result
		}

	override fun toString(): String =
		"ActionSecondHandResellProductsFragmentToMyProductsFragment(wasProductEdited=" + wasProductEdited + ")"
}
