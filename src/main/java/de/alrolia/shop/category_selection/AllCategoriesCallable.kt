/*
 * Loads every category tile from the interactor's category DAO when called, for use through
 * Observable.fromCallable.
 */
package de.alrolia.shop.category_selection

import de.alrolia.shop.model.response.category.CategoryTile
import java.util.concurrent.Callable

class AllCategoriesCallable(private val interactor: CategorySelectionInteractor) :
    Callable<List<CategoryTile>> {
    override fun call(): List<CategoryTile> {
        return interactor.categoryDao.getAll()
    }
}
