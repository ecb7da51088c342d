/*
 * Reports to the CampaignsFragmentPresenter view whether a campaign was added to the wish list,
 * for the item at the given position.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.CampaignsView

class AddCampaignObserver(
    private val presenter: CampaignsFragmentPresenter,
    private val campaign: Campaign,
    private val position: Int,
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, true, true) {

    public override fun onCompleted() {
        if (presenter.isViewAttached) {
            presenter.view.onCampaignLiked(position, campaign)
        }
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            // On failure, and only when a view is attached, isAddedToWishList is set back to false
            // before onCampaignShared receives the same campaign.
            campaign.isAddedToWishList = false
            presenter.view.onCampaignShared(position, campaign)
        }
    }
}
