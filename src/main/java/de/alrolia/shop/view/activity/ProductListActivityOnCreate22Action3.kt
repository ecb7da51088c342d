/*
 * Builds a product's variant-selection callback: the presenter gets the variant uuid, skipped if
 * null, then the overlay closes.
 */
package de.alrolia.shop.view.activity

import android.view.View
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Variant

internal fun ProductListActivity.addToFavoritesListener(product: Product): (Variant) -> Unit = { selectedVariant: Variant ->
    selectedVariant.uuid?.let { presenter?.productAddToFavouriteClicked(product, it) }
    favoriteState.value = Pair(null, false)
    binding.composeView.visibility = View.GONE
}
