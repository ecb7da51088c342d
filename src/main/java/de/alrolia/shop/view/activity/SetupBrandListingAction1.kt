/*
 * Applies the brand listing's initial call-to-action: a wishlisted brand shows a selected
 * favourite button and no cart button, otherwise the cart button shows with a countdown.
 */
package de.alrolia.shop.view.activity

import androidx.core.view.isVisible
import de.alrolia.shop.presenter.ProductListCountDownTimer
import de.alrolia.shop.view.viewmodel.BrandListingInitialState

internal val ProductListActivity.setInitialCta: (BrandListingInitialState) -> Unit
    get() = { state: BrandListingInitialState ->
        if (state.isAddedToWishList) {
            binding.cartButtonBinding.getRoot().isVisible = false
            binding.priceBinding.brandBinding.favouriteBinding.favouriteBtn.setSelected(true)
        } else {
            binding.cartButtonBinding.getRoot().isVisible = true
            binding.priceBinding.brandBinding.favouriteBinding.favouriteBtn.setSelected(false)
            binding.cartButtonBinding.cartButtonTimerBar.setMax(5000)
            presenter?.let {
                val timer = ProductListCountDownTimer(it)
                // Stored on the presenter before start, so the presenter holds the running timer;
                // no timer when presenter is null.
                it.countDownTimer = timer
                timer.start()
            }
        }
    }
