/*
 * Navigation action to the resell screen that carries an optional product model and an edit flag.
 * The navigation library reads actionId to choose the destination and reads arguments to build the
 * Bundle it passes on.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SHCreateProductModel
import java.io.Serializable

data class ActionMyProductsListingToSecondHandResellArgs(val productData: SHCreateProductModel? = null, val isEditScreen : Boolean = false ) : NavDirections {
  override val actionId: Int = R.id.action_myProductsListingPageFragment_to_secondHandResellProductsFragment
  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // These class checks decide at runtime how the model is stored. If the model type is neither
      // Parcelable nor Serializable, no productData entry is written at all, while isEditScreen is
      // written in every case.
      if (Parcelable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
        result.putParcelable("productData", this.productData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
        result.putSerializable("productData", this.productData as Serializable?)
      }
      result.putBoolean("isEditScreen", this.isEditScreen)
      return result
    }

  override fun toString(): String =
    "ActionMyProductsListingPageFragmentToSecondHandResellProductsFragment(productData=$productData, isEditScreen=$isEditScreen)"
}
