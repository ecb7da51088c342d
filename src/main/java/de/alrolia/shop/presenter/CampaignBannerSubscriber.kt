/*
 * Shows a campaign banner once its request completes; on error it only hides progress, without
 * calling super.onError.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductFilterInteractor
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import mvp.MvpPresenter
import app.home.view.BrandCampaignView

class CampaignBannerSubscriber(private val presenter: BrandPresenter, private val campaign: Campaign) : MvpPresenter.SubscriberCallback<ApiError>(presenter, false, false) {
    override fun onCompleted() {
        // Nothing is shown if the view detached before completion.
        if (presenter.isViewAttached) {
            presenter.view.showCampaignBanner(campaign)
        }
    }

    override fun onError(e: Throwable) {
        presenter.hideProgress()
    }
}
