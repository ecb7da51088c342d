/*
 * Reports to the BrandWishListPresenter view whether removing a campaign at the given position
 * from the wish list succeeded.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.BrandWishListView

class CampaignRemoveObserver(
    private val presenter: BrandWishListPresenter,
    private val campaign: Campaign?,
    private val position: Int,
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, true, true) {
    public override fun onCompleted() {
        if (presenter.isViewAttached) {
            // campaign is nullable in the constructor, but success requires it to be non-null
            // because the !! throws on null.
            presenter.view.onCampaignRemoved(position, campaign!!)
        }
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            presenter.view.onCampaignRemoveFailed()
        }
    }
}
