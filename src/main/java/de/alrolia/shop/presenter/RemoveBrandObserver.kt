/*
 * Reports to the BrandWishListPresenter view that a brand was removed from the wish list. It
 * overrides only onCompleted.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.BrandWishListView

class RemoveBrandObserver(
    private val presenter: BrandWishListPresenter,
    private val fromCampaign: Boolean,
    private val position: Int,
    private val brand: Brand?
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, true, true) {
    public override fun onCompleted() {
        if (presenter.isViewAttached) {
            // Campaign rows are updated by position alone; otherwise the possibly null brand is
            // passed with its position.
            if (fromCampaign) {
                presenter.view.onCampaignBrandRemoved(position)
            } else {
                presenter.view.onBrandRemoved(brand, position)
            }
        }
    }
}
