package de.alrolia.shop.presenter

import timber.log.Timber as a_2
import de.alrolia.shop.model.response.product.Product
import rx.Subscriber as w_2

/**
 * Product results and completion are ignored; only errors are acted on, via a_2.a.e.
 */
class ProductListSubscriber : w_2<List<Product>>() {
    override fun onCompleted() {

    }

    override fun onNext(products: List<Product>) {
    }

    override fun onError(e: Throwable) {
        a_2.e(e)
    }
}
