package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddToWishlistListener(val interactor: ProductsInteractor, val product: Product, val variantUuid: String, val sku: String?) : so.o_2.c_2<Any?> {
    override fun a_6(subscriber: so.v_2<in Any?>) {
        // Each subscription launches a fresh coroutine on Dispatchers.IO, which receives the
        // subscriber.
        CoroutineScope(Dispatchers.IO).launch {
            interactor.addProductToWishlistBlock(subscriber, product, variantUuid, sku)
        }
    }
}
