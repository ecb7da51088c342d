/*
 * Rx Single source that removes a product, optionally a specific variant, from the wishlist
 * through the interactor and forwards that Single's result to the caller's subscriber.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveFromWishlistListener(val interactor: ProductsInteractor, val product: Product, val variantUuid: String?, val sku: String?) : rx.Single.OnSubscribe<Any?> {
    override fun call(subscriber: rx.SingleSubscriber<in Any?>) {
        // Subscribing to the inner Single happens inside a coroutine on the IO dispatcher, so call
        // returns before the removal request starts.
        CoroutineScope(Dispatchers.IO).launch {
            interactor.removeProductFromWishlist(product, variantUuid).subscribe(subscriber)
        }
    }
}
