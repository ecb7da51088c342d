/*
 * Presenter for the campaigns screen. It starts the add-brand request and routes the result to
 * BrandWishListAddObserver.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.Brand

class CampaignsFragmentPresenter : CampaignsPresenterBase() {

    fun addBrandToWishList(brand: Brand, position: Int) {
        addSubscription(interactor.addBrandToWishList(brand.id).subscribe(BrandWishListAddObserver(this, brand, position)))
    }

}
