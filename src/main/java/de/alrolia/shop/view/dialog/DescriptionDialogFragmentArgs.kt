/*
 * Reads the required productInfo argument from a Bundle into a typed holder. It fails fast when
 * the key is absent, when the value is null, or when the model type is one a Bundle cannot carry.
 * fromBundle is the only entry point and is static for Java callers.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.os.Parcelable
import de.alrolia.shop.model.response.product.SHCreateProductModel
import java.io.Serializable

data class DescriptionDialogFragmentArgs(
    val productInfo: SHCreateProductModel,
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DescriptionDialogFragmentArgs {
            // Setting the app's class loader lets the Bundle recreate SHCreateProductModel when it
            // unparcels.
            bundle.classLoader = DescriptionDialogFragmentArgs::class.java.classLoader
            val __productInfo : SHCreateProductModel?
            if (bundle.containsKey("productInfo")) {
                // This check is on the class, not the value, so an unsupported model type fails
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(SHCreateProductModel::class.java) || Serializable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
                    __productInfo = bundle.get("productInfo") as SHCreateProductModel?
                } else {
                    throw UnsupportedOperationException(SHCreateProductModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected apart from a missing key, so the two
                // cases give different messages.
                if (__productInfo == null) {
                    throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
            }
            return DescriptionDialogFragmentArgs(__productInfo)
        }
    }
}
