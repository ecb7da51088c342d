/*
 * Describes the navigation action that opens the brands dialog, passing the current brand name as
 * one string argument under the key currentBrandName.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import de.alrolia.shop.R

/**
 * If no name is given, the default is a string of two double-quote characters, not an empty
 * string.
 */
data class ActionToBrandsDialog(
	val currentBrandName: String = "\"\""
) : NavDirections {
	override val actionId: Int = R.id.action_secondHandResellProductsFragment_to_brandsDialog

	/**
	 * A new Bundle is built on every read.
	 */
	override val arguments: Bundle
		get() {
			val result = Bundle()
			result.putString("currentBrandName", this.currentBrandName)
			return result
		}

	override fun toString(): String =
		"ActionSecondHandResellProductsFragmentToBrandsDialog(currentBrandName=" + currentBrandName + ")"
}
