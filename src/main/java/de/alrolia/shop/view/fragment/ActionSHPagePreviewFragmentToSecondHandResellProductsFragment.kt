/*
 * Navigation action from the page preview to the resell-products screen. It carries an optional
 * product model and an edit flag, and both go into a new Bundle each time arguments is read.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SHCreateProductModel
import java.io.Serializable

data class ActionSHPagePreviewFragmentToSecondHandResellProductsFragment(
    public val productData: SHCreateProductModel? = null,
    public val isEditScreen: Boolean = false
) : NavDirections {
    override public val actionId: Int =
            R.id.action_SHPagePreviewFragment_to_secondHandResellProductsFragment

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // Unlike the gallery action, a model class implementing neither interface is not an
            // error here: the productData key is just left out, while isEditScreen is always
            // written. A null productData is stored as a null value under its key.
            if (Parcelable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
                result.putParcelable("productData", this.productData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
                result.putSerializable("productData", this.productData as Serializable?)
            }
            result.putBoolean("isEditScreen", this.isEditScreen)
            return result
        }
}
