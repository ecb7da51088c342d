/*
 * Hands the brands loaded for one campaign to the CampaignsFragmentPresenter view.
 * campaign.getBrandsWithCampaignImage transforms them first, and the result is keyed by list
 * position.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.presenter.BasePresenter
import views.CampaignsView

class CampaignBrandsObserver(
    private val presenter: CampaignsFragmentPresenter,
    private val campaign: Campaign,
    private val position: Int
) : mvp.MvpPresenter.SubscriberCallback<List<Brand>>(presenter, false, false) {
    public override fun onNext(response: List<Brand>) {
        // An empty response is dropped, so the view receives nothing for a campaign without
        // brands.
        if (response.isNotEmpty()) {
            if (presenter.isViewAttached) {
                val brandsWithCampaignImage = campaign.getBrandsWithCampaignImage(response)
                presenter.view.onCampaignBrandsLoaded(position, campaign, brandsWithCampaignImage)
            }
        }
    }
}
