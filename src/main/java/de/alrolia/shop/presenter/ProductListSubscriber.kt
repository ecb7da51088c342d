package de.alrolia.shop.presenter

import timber.log.Timber
import de.alrolia.shop.model.response.product.Product
import rx.Subscriber

/**
 * Product results and completion are ignored; only errors are acted on, via Timber.a.e.
 */
class ProductListSubscriber : Subscriber<List<Product>>() {
    override fun onCompleted() {

    }

    override fun onNext(products: List<Product>) {
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
