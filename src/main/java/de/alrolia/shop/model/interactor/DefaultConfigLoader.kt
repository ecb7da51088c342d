/*
 * Callable that, when invoked, returns the start-page items from itemDao whose types are in
 * StartPageContentData's sectionNames.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.database.model.StartPageContentData as StartPageContentData2
import java.util.concurrent.Callable

class DefaultConfigLoader(val interactor: StartPageInteractorImpl) : Callable<Any?> {
    override fun call(): Any? = interactor.itemDao.getByTypes(
        StartPageContentData2.Companion.sectionNames
    )
}
