/*
 * Tells the CampaignsFragmentPresenter view that a campaign was opened at a position once the
 * request completes, or shows the empty state when it fails.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.CampaignsView

class CampaignSaveObserver(
    private val presenter: CampaignsFragmentPresenter,
    private val campaign: Campaign?,
    private val position: Int
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, false, true) {
    public override fun onCompleted() {
        if (presenter.isViewAttached) {
            // The campaign is passed as given, which may be null.
            presenter.view.onCampaignOpened(position, campaign)
        }
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            // A failure replaces the content with the empty state rather than an error message.
            presenter.view.showEmptyState()
        }
    }
}
