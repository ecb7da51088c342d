/*
 * Handles the result of adding a brand to favorites from a campaign list. On success it marks the
 * brand favorite and checked and forwards the tap to the view; on failure it either still forwards
 * the tap or shows an error message.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.error.ApiError
import mvp.MvpPresenter
import retrofit2.adapter.rxjava.HttpException
import app.home.view.CampaignItemView

class BrandFavoriteCallback(private val presenter: CampaignsFragmentPresenter, private val brand: Brand?, private val position: Int, private val campaign: Campaign) : MvpPresenter.SubscriberCallback<ApiError>(presenter, true, false) {
    override fun onCompleted() {
        // The flags change even when no view is attached.
        brand?.isChecked = true
        brand?.isFavorite = true
        if (presenter.isViewAttached) {
            presenter.view.onCampaignItemTapped(brand, position, campaign)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (presenter.isViewAttached) {
            when (e) {
                is HttpException -> {
                    // A 400 response still forwards the tap but leaves the brand flags unchanged,
                    // while any other HTTP code shows nothing.
                    if (e.code() == 400) {
                        presenter.view.onCampaignItemTapped(brand, position, campaign)
                    }
                }
                else -> {
                    presenter.view.showError(R.string.brand_is_not_added_to_wishlist)
                }
            }
        }
    }
}
