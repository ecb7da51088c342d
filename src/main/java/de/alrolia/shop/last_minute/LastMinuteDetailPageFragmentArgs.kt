package de.alrolia.shop.last_minute

import android.os.Bundle
import androidx.core.os.BundleCompat

/** The detail page's argument: the tapped deal, under "product" as the listing's directions hand it on. */
data class LastMinuteDetailPageFragmentArgs(val product: LastMinuteProductModel?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            LastMinuteDetailPageFragmentArgs(BundleCompat.getParcelable(bundle, "product", LastMinuteProductModel::class.java))
    }
}
