/*
 * Counts and reports a brand added to the wishlist during onboarding, then updates that brand's
 * row in the view; a failure shows an error message instead.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.tracking.TrackingEventFactory
import mvp.MvpPresenter
import app.home.view.BrandFavoriteView

class OnBoardingAddFavoriteCallback(private val presenter: OnBoardingPresenter2, private val brand: Brand, private val position: Int, private val checked: Boolean) : MvpPresenter.SubscriberCallback<ApiError>(presenter, true, true) {
    override fun onCompleted() {
        // A null count is read as 0, so 2 becomes 3 and the event below carries 3. The count rises
        // even with no view attached, and LiveData requires this setter to run on the main thread.
        presenter.favoriteCount.value = (presenter.favoriteCount.value ?: 0) + 1
        if (presenter.isViewAttached) {
            presenter.trackingService.track(TrackingEventFactory.brandAddedToWishlist(presenter.favoriteCount.value ?: 0, brand.id, presenter.pageViewId))
            presenter.view.updateBrandFavorite(brand, position, checked)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            presenter.view.showError(R.string.brand_is_not_added_to_wishlist)
        }
    }
}
