/*
 * Finishes a wishlist removal whose favourite flag was already flipped before the result arrived.
 * A true result shows a success message, while false or an error flips the flag back. The loading
 * flag is cleared in every case.
 */
package de.alrolia.shop.presenter

import timber.log.Timber
import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.ProductsInteractor
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.view.ui.common.InfoMessage
import rx.SingleSubscriber
import views.ProductsView

class RemoveFromWishlistObserver(
    val presenter: ProductsPresenter<*, *>,
    val product: Product
) : SingleSubscriber<Boolean>() {
    override fun onError(e: Throwable) {
        Timber.e(e)
        revertFavourite()
        presenter.addToWishListLoading.value = false
    }

    override fun onSuccess(removed: Boolean) {
        if (removed) {
            presenter.snackBarStatus.value = (InfoMessage.Success(R.string.product_removed_from_wishlist))
        } else {
            revertFavourite()
        }
        presenter.addToWishListLoading.value = false
    }

    fun revertFavourite() {
        // With no attached view the flag is not flipped back.
        if (presenter.isViewAttached()) {
            product.isFavourite = !product.isFavourite
            presenter.view?.updateProduct(product)
        }
    }
}
