/*
 * Drives the brand wish list screen. It starts add and remove requests whose results reach the
 * view through AddBrandObserver and RemoveBrandObserver, and loads a checkout URL into the view.
 * In showSuccessDialog it reloads the wish list and shows a localized success dialog. The reload
 * is a two-step chain: WishListReloadObserver receives the brand subscriptions and then requests
 * recommendations, which WishListObserver hands to the view together with the first list.
 * interactor is asserted with !!, so it must be set before these methods run.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.common.ApiArrayResponse
import de.alrolia.shop.model.response.wishlist.WishListItem
import rx.Observable
import utils.Language
import utils.UrlKey

class BrandWishListPresenter : WishListPresenterBase() {

    /**
     * A null brand sends a null id to the interactor. The brand is still handed to the observer,
     * which needs it non-null only when fromCampaign is false.
     */
    fun addBrandToWishList(brand: Brand?, position: Int, campaign: Campaign?, fromCampaign: Boolean) = addSubscriptions(interactor!!.addBrandToWishList(brand?.id).subscribe(AddBrandObserver(this, fromCampaign, position, brand, campaign)))

    fun removeBrandFromWishList(brand: Brand?, position: Int, fromCampaign: Boolean) = addSubscriptions(interactor!!.removeBrandFromWishList(brand?.id).subscribe(RemoveBrandObserver(this, fromCampaign, position, brand)))

    /** Reloads the bag when its tab is shown again. */
    fun refresh() = openCheckout()

    /**
     * Demo users get a blank page. Everyone else gets a base URL that already ends in ? or &, so
     * the parameters appended below form a valid query, for example the new checkout yields the
     * remote URL followed by
     * ?app-device=android&app-version=...&device-id-type=AAID&device-id=<aaid>.
     */
    fun openCheckout() {
        if (isViewAttached) {
            if (firebaseRemoteConfigUtil.isDemoUser()){
                view.loadUrl("about:blank")
            } else {
                // The old checkout picks a Polish or German storefront from localizedSettings. The
                // new checkout looks the URL up by the language name under UrlKey.CHECKOUTNEW.
                val url = if (!checkoutUrlProvider.remoteConfig.isCheckoutNew()) {
                    if (checkoutUrlProvider.localizedSettings.isPolish()) "https://shop-pl-staging.example/cart?" else "https://shop-de-staging.example/cart?"
                } else {
                    checkoutUrlProvider.remoteConfig.getUrlWithFallback(checkoutUrlProvider.localizedSettings.language.name, UrlKey.CHECKOUTNEW) + "?app-device=android&"
                }
                view.loadUrl(url + "app-version=15.8.0&device-id-type=AAID&device-id=${preferences.getAaid()}")
            }
        }
    }

    fun showSuccessDialog() {
        if (isViewAttached) {
            view.showEmptyState()
            view.showSuccessAction()
        }
        // Reload the brand wish list; its related items are fetched once it arrives
        val wishListInteractor = interactor!!
        val wishList = wishListInteractor.wishListApi.getSubscriptions("brand")
        (wishList.compose(wishListInteractor.applySchedulers()) as Observable<ApiArrayResponse<WishListItem>>).subscribe(WishListReloadObserver(this))
        var imageUrl = ""
        var action = ""
        // Only de, nl and pl read remote-config keys, and demo users read the qa variants. Any
        // other language leaves both strings empty, so no dialog is shown.
        when (languageResources.language) {
            Language.de -> {
                imageUrl = firebaseRemoteConfigUtil.let {
                    firebaseRemoteConfigUtil.remoteConfig.getString(if (it.isDemoUser()) "and_qaSuccessImage_de" else "and_SuccessImage_de")
                }
                action = firebaseRemoteConfigUtil.let {
                    firebaseRemoteConfigUtil.remoteConfig.getString(if (it.isDemoUser()) "and_qaSuccessAction_de" else "and_SuccessAction_de")
                }
            }
            Language.nl -> {
                imageUrl = firebaseRemoteConfigUtil.let {
                    firebaseRemoteConfigUtil.remoteConfig.getString(if (it.isDemoUser()) "and_qaSuccessImage_nl" else "and_SuccessImage_nl")
                }
                action = firebaseRemoteConfigUtil.let {
                    firebaseRemoteConfigUtil.remoteConfig.getString(if (it.isDemoUser()) "and_qaSuccessAction_nl" else "and_SuccessAction_nl")
                }
            }
            Language.pl -> {
                imageUrl = firebaseRemoteConfigUtil.let {
                    firebaseRemoteConfigUtil.remoteConfig.getString(if (it.isDemoUser()) "and_qaSuccessImage_pl" else "and_SuccessImage_pl")
                }
                action = firebaseRemoteConfigUtil.let {
                    firebaseRemoteConfigUtil.remoteConfig.getString(if (it.isDemoUser()) "and_qaSuccessAction_pl" else "and_SuccessAction_pl")
                }
            }
            else -> {}
        }
        // An empty image URL or an empty action skips the dialog.
        if (imageUrl.isNotEmpty() && action.isNotEmpty() && isViewAttached) {
            view.showSuccessDialog(imageUrl, action)
        }
        // close runs after the dialog is shown and also when it was skipped.
        if (isViewAttached) {
            view.close()
        }
    }

}
