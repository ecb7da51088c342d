/*
 * Packages a product model, a chosen shipping option and a preview flag as navigation directions
 * for the action R.id.action_myProductsFragment_to_SHPagePreviewFragment. Each read of arguments
 * builds a new Bundle under fixed string keys, and the equals and hashCode generated for the data
 * class cover all three values.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.view.viewmodel.ShippingOption
import de.alrolia.shop.R
import java.io.Serializable

data class ActionToSHPagePreviewFragment(
    val productModel: SHCreateProductModel,
    val selectedShippingOption: ShippingOption,
    val isPreview: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_myProductsFragment_to_SHPagePreviewFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared model class, not the instance, so every call takes the
            // same branch, and Parcelable wins when a type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
                result.putParcelable("productModel", this.productModel as Parcelable)
            } else {
                // If the type is neither Parcelable nor Serializable, reading arguments throws
                // UnsupportedOperationException instead of returning a Bundle without the model.
                if (!Serializable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
                    throw UnsupportedOperationException(SHCreateProductModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("productModel", this.productModel as Serializable)
            }
            // The shipping option follows the same rule but is checked after the model, so a
            // failing model type throws first.
            if (Parcelable::class.java.isAssignableFrom(ShippingOption::class.java)) {
                result.putParcelable("selectedShippingOption", this.selectedShippingOption as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ShippingOption::class.java)) {
                    throw UnsupportedOperationException(ShippingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("selectedShippingOption", this.selectedShippingOption as Serializable)
            }
            // isPreview is false when the constructor leaves it out.
            result.putBoolean("isPreview", this.isPreview)
            return result
        }

    override fun toString(): String =
        "ActionMyProductsFragmentToSHPagePreviewFragment(productModel=" + productModel +
            ", selectedShippingOption=" + selectedShippingOption +
            ", isPreview=" + isPreview + ")"
}
