/*
 * Passes the campaign from a campaigns response to the home page view as a poster, but only while
 * a view is attached.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.HomePageInteractorImpl
import de.alrolia.shop.model.response.campaign.CampaignsResponse
import mvp.MvpPresenter
import app.home.view.HomePageView

class HomePageCampaignObserver constructor(
    val presenter: HomePagePresenterImpl
) : MvpPresenter.SubscriberCallback<CampaignsResponse>(presenter, true, true) {
    override fun onNext(response: CampaignsResponse) {
        if (presenter.isViewAttached()) {
            presenter.view.showPosterCampaign(response.campaign)
        }
    }
}
