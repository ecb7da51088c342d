/*
 * Callable that returns whatever the interactor's cartItemDao.getAll yields when invoked.
 */
package de.alrolia.shop.model.interactor

import java.util.concurrent.Callable

class CartItemsLoader(val interactor: HomePageInteractorImpl) : Callable<Any?> {
    override fun call(): Any? = interactor.cartItemDao.getAll()
}
