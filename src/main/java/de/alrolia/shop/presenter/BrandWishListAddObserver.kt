/*
 * Handles the result of CampaignsFragmentPresenter.addBrandToWishList. On success it updates the
 * brand object and tells the view the brand was followed; on failure it shows a fixed error
 * string.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.CampaignsView

class BrandWishListAddObserver(private val presenter: CampaignsFragmentPresenter, private val brand: Brand, private val position: Int) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, true, true) {
    public override fun onCompleted() {
        // Both flags are cleared on the shared Brand instance whether or not a view is attached,
        // so the change holds even when the view is gone.
        brand.isChecked = false
        brand.isFavorite = false
        if (presenter.isViewAttached) {
            presenter.view.onBrandFollowed(brand, position)
        }
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            presenter.view.showError(R.string.brand_is_not_added_to_wishlist)
        }
    }
}
