/*
 * Handles the result of an add-to-wishlist request for one product. A true result posts a success
 * message. False or an error flips the product's favourite flag back and posts an error message.
 * In every case the presenter's wishlist loading flag is cleared.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.view.ui.common.InfoMessage
import rx.SingleSubscriber
import timber.log.Timber

class AddToFavouriteObserver(
    private val presenter: ProductsPresenter<*, *>,
    private val product: Product
) : SingleSubscriber<Boolean>() {

    /**
     * The flag is inverted and the error posted only while a view is attached; without one,
     * nothing changes.
     */
    private fun revertFavourite() {
        if (presenter.isViewAttached) {
            product.isFavourite = !product.isFavourite
            presenter.snackBarStatus.value = InfoMessage.Error(R.string.product_not_added_to_wishlist)
        }
    }

    override fun onSuccess(addToFavourite: Boolean) {
        if (addToFavourite) {
            presenter.snackBarStatus.value =
                InfoMessage.Success(R.string.product_added_to_wishlist)
        } else {
            revertFavourite()
        }
        presenter.addToWishListLoading.value = false
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
        revertFavourite()
        presenter.addToWishListLoading.value = false
    }
}
