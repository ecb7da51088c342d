/*
 * Base presenter for product screens that handles the add-to-wishlist click. Guests are asked to
 * log in. Other users start a wishlist request whose success is tracked and whose result
 * AddToFavouriteObserver turns into a snackbar message. Two single-shot live events carry the
 * message and the loading flag to the view.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductsInteractor
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.view.ui.common.InfoMessage
import app.locale.LocalizedSettings
import utils.RemoteConfigHelper
import utils.SingleLiveEvent
import views.ProductsView

abstract class ProductsPresenter<V : ProductsView, I : ProductsInteractor> : BasePresenter<V, I>() {

    lateinit var languageResourcesProvider: LocalizedSettings

    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    /**
     * The property is declared lazy, but the public property below reads it during construction,
     * so it is created along with the presenter.
     */
    private val _snackBarStatus by lazy { SingleLiveEvent<InfoMessage>() }

    val snackBarStatus: SingleLiveEvent<InfoMessage> = _snackBarStatus

    private val _addToWishListLoading by lazy { SingleLiveEvent<Boolean>() }

    val addToWishListLoading: SingleLiveEvent<Boolean> = _addToWishListLoading

    fun productAddToFavouriteClicked(product: Product, variantUuid: String?) {
        if (preferences.isGuest()) {
            if (isViewAttached) {
                view?.showLoginRequired()
            }
        } else {
            // Set before the request; AddToFavouriteObserver resets it to false after success or
            // error.
            addToWishListLoading.value = true
            // Tracking runs in doOnSuccess, before the observer sees the result. The variant id is
            // taken from the variant whose uuid equals variantUuid, or is empty when no variant
            // matches.
            val single = interactor?.addProductToWishlist(product, variantUuid)?.doOnSuccess { success ->
                if (success) {
                    val ev = TrackingEventFactory.productWishlistChanged(
                        product.id,
                        product.supProdId.toString(),
                        product.trackingAvailability,
                        product.salesPriceCurrency.orEmpty(),
                        product.salesPriceAmount,
                        product.retailPriceAmount,
                        pageViewId,
                        product.isFavourite,
                        "",
                        product.variants
                            .firstOrNull { variant -> variant.uuid == variantUuid }?.id ?: ""
                    )
                    trackingService.track(ev)
                }
            }
            // The observer then receives the same success flag, or any error from the request.
            addSubscription(single?.subscribe(AddToFavouriteObserver(this, product)))
        }
    }
}
