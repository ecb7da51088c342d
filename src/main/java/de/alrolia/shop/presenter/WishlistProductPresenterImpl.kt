/*
 * Wishlist product list presenter backed by WishlistStorage. Its add callback removes the product
 * from the wishlist, flipping the favourite flag before the result arrives and leaving
 * RemoveFromWishlistObserver to undo it. A product tap is tracked and then opened.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.view.wishlist.WishlistStorage
import java.util.UUID

class WishlistProductPresenterImpl(val wishlistStorage: WishlistStorage) :
        ProductsListPresenterBase() {

    /**
     * Created on first access from wishlistStorage.itemsFlow and reused after that.
     */
    val productListLiveData by lazy { wishlistStorage.itemsFlow }

    override fun onProductAdded(product: Product) {

        if (preferences.isGuest()) {

            view?.showLoginScreen()
        } else {
            // Null when the product has no selected variant.
            val selectedVariantUuid = product.selectedVariant?.uuid

           if (preferences.isGuest()) {
                if (isViewAttached())
                    view?.showLoginScreen()

            } else {
                // RemoveFromWishlistObserver sets this back to false on every outcome.
                addToWishListLoading.value = true
                addSubscription(
                        interactor?.removeProductFromWishlist(product, selectedVariantUuid)
                                ?.map { removed: Boolean ->
                                    product.isFavourite = !product.isFavourite
                                    view?.updateProduct(product)
                                    removed
                                }
                                ?.subscribe(RemoveFromWishlistObserver(this, product))
                )
            }
        }
    }

    override fun onProductRemoved(product: Product) {
        // Position 0 and an empty linked set are sent, and a null pageViewId is replaced by a
        // fresh random UUID.
        trackingService.track(
                TrackingEventFactory.productClicked(product.id, product.supProdId.toString(), 0, pageViewId
                        ?: UUID.randomUUID().toString(), linkedSetOf())
        )
        view?.openProduct(product)


    }

    override fun onProductAction(i: Int, productId: String) {
        if (isViewAttached()) {
            view?.removeProduct(productId)
        }
    }


}
