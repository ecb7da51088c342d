/*
 * Handles the result of a brand favourite request made during onboarding. On completion it adjusts
 * favoriteCount and passes the brand, its position and the add flag to the OnBoardingPresenter2
 * view.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.OnBoardingView

class OnBoardingBrandAddObserver(
    private val presenter: OnBoardingPresenter2,
    private val brand: Brand,
    private val position: Int,
    private val add: Boolean,
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, true, true) {

    public override fun onCompleted() {
        val favouritesCount = presenter.favoriteCount
        // Each completion lowers the count by one whatever add is, treating an unset value as 0.
        // So 3 becomes 2 and unset becomes -1, even with no view attached.
        favouritesCount.value = (favouritesCount.value ?: 0) - 1
        if (presenter.isViewAttached) {
            presenter.view.setBrandFavorite(brand, position, add)
        }
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            presenter.view.showError(R.string.brand_is_not_added_to_wishlist)
        }
    }
}
