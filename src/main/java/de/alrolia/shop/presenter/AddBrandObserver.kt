/*
 * Delivers the outcome of BrandWishListPresenter.addBrandToWishList to its view. Both callbacks do
 * nothing to the view when no view is attached.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.BrandWishListView

class AddBrandObserver(
    private val presenter: BrandWishListPresenter,
    private val fromCampaign: Boolean,
    private val position: Int,
    private val brand: Brand?,
    private val campaign: Campaign?
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, true, true) {
    public override fun onCompleted() {
        if (presenter.isViewAttached) {
            // With fromCampaign true, only the position is reported. Otherwise brand must be
            // non-null because the !! throws on null, and campaign, which may be null, is passed
            // along.
            if (fromCampaign) {
                presenter.view.onCampaignBrandAdded(position)
            } else {
                presenter.view.onBrandAdded(brand!!, position, campaign)
            }
        }
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            presenter.view.onBrandAddFailed()
        }
    }
}
