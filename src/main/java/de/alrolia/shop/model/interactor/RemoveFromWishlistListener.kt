package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveFromWishlistListener(val interactor: ProductsInteractor, val product: Product, val variantUuid: String?, val sku: String?) : so.o_2.c_2<Any?> {
    override fun a_6(subscriber: so.v_2<in Any?>) {
        // variantUuid and sku may be null, and the removal runs on IO, not the subscribing thread.
        CoroutineScope(Dispatchers.IO).launch {
            interactor.removeProductFromWishlistBlock(subscriber, product, variantUuid, sku)
        }
    }
}
