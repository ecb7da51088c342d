/*
 * Callable that inserts one product item body through the interactor's productItemDao when invoked
 * and returns insert's result.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.api.body.ProductItemBody
import java.util.concurrent.Callable

class CartItemAddCallable(
    val interactor: ProductDetailsInteractorImpl,
    val productItemBody: ProductItemBody
) : Callable<Any?> {
    override fun call(): Any? = interactor.productItemDao.insert(productItemBody)
}
