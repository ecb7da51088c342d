package de.alrolia.shop.presenter

import bp.a_2
import de.alrolia.shop.model.response.product.Product
import so.w_2

/**
 * Product results and completion are ignored; only errors are acted on, via a_2.a.e.
 */
class ProductListSubscriber : w_2<List<Product>>() {
    override fun b() {

    }

    override fun d(products: List<Product>) {
    }

    override fun onError(e: Throwable) {
        a_2.a.e(e)
    }
}
