/*
 * A callback over a wishlist request's success flag. Only on true, it builds a wishlist-changed
 * tracking event from the product's current fields and sends it through the presenter's tracking
 * service. A false flag sends nothing.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductsInteractor
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.TrackingEventFactory
import views.ProductsView

internal class ProductRemoveFromFavouriteClickedSingle1(private val presenter: ProductsPresenter<ProductsView, ProductsInteractor>, private val product: Product) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // A missing currency or selected variant becomes an empty string. isFavourite is read
            // when the callback runs.
            val ev = TrackingEventFactory.productWishlistChanged(
                product.id,
                product.supProdId.toString(),
                product.trackingAvailability,
                product.salesPriceCurrency ?: "",
                product.salesPriceAmount,
                product.retailPriceAmount,
                presenter.pageViewId,
                product.isFavourite,
                "",
                product.selectedVariant?.id ?: ""
            )
            presenter.trackingService.track(ev)
        }
    }
}
