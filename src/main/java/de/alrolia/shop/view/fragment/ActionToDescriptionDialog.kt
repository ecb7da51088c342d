/*
 * Describes the navigation action that opens the description dialog, putting the product model
 * into the arguments Bundle under the key productInfo. The arguments getter checks the model class
 * at run time and uses a Parcelable write if it can, then a Serializable write, and otherwise
 * throws.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SHCreateProductModel
import java.io.Serializable

data class ActionToDescriptionDialog(
	val productInfo: SHCreateProductModel
) : NavDirections {
	override val actionId: Int =
      R.id.action_secondHandResellProductsFragment_to_descriptionDialogFragment

	override val arguments: Bundle
		get() {
			val result = Bundle()
			// Parcelable is checked first, so a class that implements both interfaces is written
			// as Parcelable.
			if (Parcelable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
				result.putParcelable("productInfo", this.productInfo as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
				result.putSerializable("productInfo", this.productInfo as Serializable)
			} else {
				// This is thrown on every read of arguments rather than at construction, so the
				// failure shows up only when navigation asks for the Bundle.
				throw UnsupportedOperationException(SHCreateProductModel::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

	override fun toString(): String =
		"ActionSecondHandResellProductsFragmentToDescriptionDialogFragment(productInfo=" + productInfo + ")"
}
