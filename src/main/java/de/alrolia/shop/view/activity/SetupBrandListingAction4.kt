package de.alrolia.shop.view.activity

import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.ConfirmationState

/**
 * Reacts to remove-brand confirmation states: Shown confirms removal by toast, Hidden reports an
 * error. Null and other states are ignored.
 */
internal val ProductListActivity.removeBrandState: (ConfirmationState?) -> Unit
    get() = { state: ConfirmationState? ->
        when (state) {
            is ConfirmationState.Shown -> {
                showToast(getString(R.string.brand_removed_from_wishlist))
            }
            is ConfirmationState.Hidden -> {
                showToast(getString(R.string.error_something_went_wrong))
                // Re-enabled so the favourite button can be pressed again after the failure.
                binding.priceBinding.brandBinding.favouriteBinding.favouriteBtn.setEnabled(true)
            }
            else -> {}
        }
    }
