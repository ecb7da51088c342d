/*
 * Reacts to the result of adding a brand to the wishlist. On completion the brand is flagged
 * checked and favourite before the view receives it with its position and campaign. On error a
 * not-added message is shown.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.ProductFilterInteractor as BrandFilterInteractor
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import mvp.MvpPresenter
import views.BrandView

class BrandAddObserver(
    val presenter: BrandPresenter,
    val brandToBeAdded: Brand,
    val position: Int,
    val campaign: Campaign?
) : MvpPresenter.SubscriberCallback<ApiError>(presenter, true, true) {
    override fun onCompleted() {
        if (presenter.isViewAttached()) {
            // The flags are set only while a view is attached, so with no view the brand stays
            // unchanged.
            brandToBeAdded.isChecked = true
            brandToBeAdded.isFavorite = true
            presenter.view
                .onCampaignTapped(brandToBeAdded, position, campaign)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached()) {
            presenter.view.showError(R.string.brand_is_not_added_to_wishlist)
        }
    }
}
