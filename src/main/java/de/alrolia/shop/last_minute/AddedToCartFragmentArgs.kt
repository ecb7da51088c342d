package de.alrolia.shop.last_minute

import android.os.Bundle
import androidx.core.os.BundleCompat

/** The added-to-cart dialog's argument: the deal put into the bag, under "product" as its directions hand it on. */
data class AddedToCartFragmentArgs(val product: LastMinuteProductModel?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            AddedToCartFragmentArgs(BundleCompat.getParcelable(bundle, "product", LastMinuteProductModel::class.java))
    }
}
