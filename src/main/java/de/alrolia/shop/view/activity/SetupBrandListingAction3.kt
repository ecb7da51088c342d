/*
 * Maps add-brand UiEvent results to the UI: Dismissed hides the cart button, Refreshed confirms
 * the wishlist addition, Search disables the favourite button and shows an error. Other events
 * change nothing.
 */
package de.alrolia.shop.view.activity

import androidx.core.view.isVisible
import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.UiEvent

internal val ProductListActivity.addBrandState: (UiEvent) -> Unit
    get() = { state: UiEvent ->
        when (state) {
            is UiEvent.Dismissed -> {
                binding.cartButtonBinding.getRoot().isVisible = false
            }
            is UiEvent.Refreshed -> {
                showToast(getString(R.string.brand_added_to_wishlist))
            }
            is UiEvent.Search -> {
                binding.priceBinding.brandBinding.favouriteBinding.favouriteBtn.setEnabled(false)
                showToast(getString(R.string.error_something_went_wrong))
            }
            else -> {}
        }
    }
