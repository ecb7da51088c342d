/*
 * Routes a campaign response to the product list view. When upcoming is set, a missing campaign
 * shows a not-found state and an upcoming campaign shows the upcoming screen. Otherwise the
 * campaign is shown, followed by its listing image and a title.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductListInteractorImpl
import de.alrolia.shop.model.response.campaign.CampaignsResponse
import de.alrolia.shop.model.response.category.Category
import mvp.MvpPresenter
import app.home.view.ProductDetailView

class CampaignListObserver(
    val presenter: ProductListPresenterImpl,
    val upcoming: Boolean,
    val campaignId: String?,
    val category: Category?
) : MvpPresenter.SubscriberCallback<CampaignsResponse>(presenter, true, false) {
    val setTitle = true

    override fun onNext(response: CampaignsResponse?) {
        if (upcoming && response?.campaign == null) {
            presenter.view?.showCampaignNotFound()
        } else {
            if (upcoming && response?.campaign?.isUpcoming == true) {
                presenter.view?.showUpcomingCampaign(campaignId)
                return
            }
            presenter.view?.showCampaign(response?.campaign)
            // setTitle is always true, so this branch depends only on a non-null response.
            if (setTitle && response != null) {
                response.campaign?.let {
                    presenter.view?.apply {
                        showCampaignImage(it.campaignListingImageUrl)
                        // A non-empty category name wins: category "Shoes" gives "Shoes". A null
                        // or empty category with a null campaign name gives an empty title.
                        var campaignName = when {
                            category != null && category.name.length > 0 -> category.name
                            else -> it.name ?: ""
                        }

                        showTitle(campaignName)
                    }
                }
            }
        }
    }
}
