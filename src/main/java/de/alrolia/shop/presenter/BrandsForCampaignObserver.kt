/*
 * Shows the brands returned for a campaign as poster brands. Each BrandDTO is mapped to a brand
 * and passed to the view, only while the view is attached.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.BrandDTO

import java.util.stream.Collectors

/**
 * Observer that get fired when backend responds with brands; at most three of them are shown.
 */
class BrandsForCampaignObserver(private val presenter: HomePagePresenterImpl) : mvp.MvpPresenter.SubscriberCallback<List<BrandDTO>>(presenter, true, false) {

    override fun onNext(response: List<BrandDTO>) {
        if (presenter.isViewAttached) {
            // subList(0, 3) is used only when more than three exist. For five brands, entries 0 to
            // 2 are shown.
            if (response.size > 3) {
                presenter.view.showPosterBrands(
                    response.subList(0, 3).stream().map { it.toBrand() }.collect(Collectors.toList())
                )
            } else {
                presenter.view.showPosterBrands(
                    response.stream().map { it.toBrand() }.collect(Collectors.toList())
                )
            }
        }
    }

}
