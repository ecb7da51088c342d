/*
 * Callable that, when invoked, returns the items of type "headline" from the interactor's itemDao.
 */
package de.alrolia.shop.model.interactor

import java.util.concurrent.Callable

class HeadlineLoader(val interactor: StartPageInteractorImpl) : Callable<Any?> {
    override fun call(): Any? = interactor.itemDao.getByType("headline")
}
