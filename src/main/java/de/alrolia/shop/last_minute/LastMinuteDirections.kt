package de.alrolia.shop.last_minute

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.alrolia.shop.R

/** The listing's actions in res/xml/last_minute_navigation: each hands the deal on as "product". */
data class OpenProductDirections(val product: LastMinuteProductModel) : NavDirections {
    override val actionId: Int get() = R.id.action_lastMinuteListing_to_lastMinuteDetailPage
    override val arguments: Bundle get() = bundleOf("product" to product)
}

data class AddedToCartDirections(val product: LastMinuteProductModel) : NavDirections {
    override val actionId: Int get() = R.id.action_lastMinuteListing_to_addedToCart
    override val arguments: Bundle get() = bundleOf("product" to product)
}

/** The added-to-cart dialog as a global action, for when the listing is no longer the current destination. */
data class AddedToCartFallbackDirections(val product: LastMinuteProductModel) : NavDirections {
    override val actionId: Int get() = R.id.action_global_addedToCart
    override val arguments: Bundle get() = bundleOf("product" to product)
}

/** From the detail page, once the deal is in the bag: the added-to-cart dialog (global action). */
data class LastMinuteProductDirections(val product: LastMinuteProductModel) : NavDirections {
    override val actionId: Int get() = R.id.action_global_addedToCart
    override val arguments: Bundle get() = bundleOf("product" to product)
}
