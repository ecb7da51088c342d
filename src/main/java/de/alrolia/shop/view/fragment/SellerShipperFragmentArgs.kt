/*
 * Holds the two required arguments of the seller shipper screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and fails fast. An absent key or a null value throws
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. So a returned object always has both fields set.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.os.Parcelable
import de.alrolia.shop.view.viewmodel.ShippingOption
import de.alrolia.shop.view.viewmodel.ShippingOptionsModel
import java.io.Serializable

data class SellerShipperFragmentArgs(
    val shippingOptionsModel: ShippingOptionsModel,
    val selectedShippingOption: ShippingOption,
) {
    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "LABEL_NAME_CLASH")
        fun fromBundle(bundle: Bundle): SellerShipperFragmentArgs {
            // The class loader is set before any get, so that the app's own Parcelable classes can
            // be unparceled.
            bundle.classLoader = SellerShipperFragmentArgs::class.java.classLoader
            val __shippingOptionsModel: ShippingOptionsModel?
            if (bundle.containsKey("shippingOptionsModel")) {
                // This check tests the declared class, not the stored value. When it passes, the
                // cast below still throws ClassCastException if the key holds an object of some
                // other type.
                if (Parcelable::class.java.isAssignableFrom(ShippingOptionsModel::class.java) || Serializable::class.java.isAssignableFrom(
                        ShippingOptionsModel::class.java
                    )
                ) {
                    __shippingOptionsModel = bundle.get("shippingOptionsModel") as ShippingOptionsModel?
                    if (__shippingOptionsModel == null) {
                        throw IllegalArgumentException("Argument \"shippingOptionsModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ShippingOptionsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingOptionsModel\" is missing and does not have an android:defaultValue")
            }
            // The same checks as above run only after the first argument succeeds. A Bundle
            // missing both keys therefore reports only shippingOptionsModel.
            val __selectedShippingOption: ShippingOption?
            if (bundle.containsKey("selectedShippingOption")) {
                if (Parcelable::class.java.isAssignableFrom(ShippingOption::class.java) || Serializable::class.java.isAssignableFrom(
                        ShippingOption::class.java
                    )
                ) {
                    __selectedShippingOption = bundle.get("selectedShippingOption") as ShippingOption?
                    if (__selectedShippingOption == null) {
                        throw IllegalArgumentException("Argument \"selectedShippingOption\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ShippingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedShippingOption\" is missing and does not have an android:defaultValue")
            }
            return SellerShipperFragmentArgs(
                __shippingOptionsModel,
                __selectedShippingOption
            )
        }
    }
}
