/*
 * Typed holder for the page preview screen's arguments, rebuilt from a Bundle by fromBundle. The
 * product model and shipping option are required and must be non-null, while isPreview is optional
 * and defaults to false. A missing or null required value throws, so callers never get a partly
 * filled object.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.view.viewmodel.ShippingOption
import java.io.Serializable

data class SHPagePreviewFragmentArgs(
    public val productModel: SHCreateProductModel,
    public val selectedShippingOption: ShippingOption,
    public val isPreview: Boolean = false
) {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SHPagePreviewFragmentArgs {
            // The class loader is set before any read so that custom model classes stored in the
            // Bundle can be unmarshalled.
            bundle.classLoader = SHPagePreviewFragmentArgs::class.java.classLoader
            val __productModel : SHCreateProductModel?
            if (bundle.containsKey("productModel")) {
                // This type check runs at run time: a model class implementing neither Parcelable
                // nor Serializable throws UnsupportedOperationException, even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(SHCreateProductModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SHCreateProductModel::class.java)) {
                    // A present key holding null is rejected with a different message than a
                    // missing key. An absent key falls through to the missing-argument error
                    // below.
                    __productModel = bundle.get("productModel") as SHCreateProductModel?
                    if (__productModel == null) {
                        throw IllegalArgumentException("Argument \"productModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SHCreateProductModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productModel\" is missing and does not have an android:defaultValue")
            }
            val __selectedShippingOption : ShippingOption?
            if (bundle.containsKey("selectedShippingOption")) {
                if (Parcelable::class.java.isAssignableFrom(ShippingOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShippingOption::class.java)) {
                    // Same rules as the product model: the key must exist, the type must be
                    // Parcelable or Serializable, and the value must be non-null.
                    __selectedShippingOption = bundle.get("selectedShippingOption") as ShippingOption?
                    if (__selectedShippingOption == null) {
                        throw IllegalArgumentException("Argument \"selectedShippingOption\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ShippingOption::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedShippingOption\" is missing and does not have an android:defaultValue")
            }
            val __isPreview : Boolean
            // Example: a Bundle without isPreview yields false; one with isPreview set to true
            // yields true.
            if (bundle.containsKey("isPreview")) {
                __isPreview = bundle.getBoolean("isPreview")
            } else {
                __isPreview = false
            }
            return SHPagePreviewFragmentArgs(__productModel, __selectedShippingOption, __isPreview)
        }
    }
}
