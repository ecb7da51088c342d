/*
 * Holds the optional arguments for the resell products screen and rebuilds them from a Bundle.
 * Either argument may be missing: a missing productData becomes null and a missing isEditScreen
 * becomes false, the same as the constructor defaults.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import de.alrolia.shop.model.response.product.SHCreateProductModel
import java.io.Serializable

data class SecondHandResellProductsFragmentArgs(
	val productData: SHCreateProductModel? = null,
	val isEditScreen: Boolean = false
) {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SecondHandResellProductsFragmentArgs {
			// The class loader is set before reading so the product model can be unmarshalled.
			bundle.classLoader = SecondHandResellProductsFragmentArgs::class.java.classLoader
			val __productData : SHCreateProductModel?
			if (bundle.containsKey("productData")) {
				// A stored null is accepted here. A model type that is neither Parcelable nor
				// Serializable throws, but only when the key is present.
				if (Parcelable::class.java.isAssignableFrom(SHCreateProductModel::class.java) ||
						Serializable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
					__productData = bundle.get("productData") as SHCreateProductModel?
				} else {
					throw UnsupportedOperationException(SHCreateProductModel::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__productData = null
			}
			val __isEditScreen : Boolean
			// getBoolean alone would also give false for a missing key.
			if (bundle.containsKey("isEditScreen")) {
				__isEditScreen = bundle.getBoolean("isEditScreen")
			} else {
				__isEditScreen = false
			}
			return SecondHandResellProductsFragmentArgs(__productData, __isEditScreen)
		}
	}
}
