/*
 * Reports to the BrandWishListPresenter view the outcome of adding a campaign at the given
 * position to the wish list.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.BrandWishListView

class CampaignWishListObserver(
    private val presenter: BrandWishListPresenter,
    private val campaign: Campaign?,
    private val position: Int
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, true, true) {
    public override fun onCompleted() {
        if (presenter.isViewAttached) {
            // Success requires a non-null campaign because of the !!.
            presenter.view.onCampaignAdded(position, campaign!!)
        }
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            // The flag is reset only when a campaign exists. A null campaign is still passed to
            // the view for that position.
            campaign?.isAddedToWishList = false
            presenter.view.onCampaignUpdateFailed(position, campaign)
        }
    }
}
