/*
 * Handles the result of removing a brand from the wishlist: on completion it clears the brand's
 * favorite and checked flags and reselects the campaign item in the view, and on failure it shows
 * an error message.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.ProductFilterInteractor
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import mvp.MvpPresenter
import app.home.view.BrandCampaignView

class BrandWishlistRemoveSubscriber(private val presenter: BrandPresenter, private val brand: Brand, private val position: Int, private val campaign: Campaign?) : MvpPresenter.SubscriberCallback<ApiError>(presenter, true, true) {
    override fun onCompleted() {
        if (presenter.isViewAttached) {
            // Unlike the add path, the flags are cleared only while a view is attached.
            brand.isFavorite = false
            brand.isChecked = false
            presenter.view.onCampaignSelected(brand, position, campaign)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            presenter.view.showError(R.string.brand_is_not_added_to_wishlist)
        }
    }
}
