/*
 * Deferred factory that deletes all stored categories and resets the navigation-categories update
 * value to 0.
 */
package de.alrolia.shop.model.interactor

import rx.internal.operators.OnSubscribeFromArray

class CategoryCacheClearCallable(val interactor: CategoryCacheInteractor) : rx.functions.Func0<rx.Observable<Any>> {
    override fun call(): rx.Observable<Any> {
        interactor.categoryDao.deleteAll()
        Unit.also { interactor.sharedPreferences.setNavigationCategoriesUpdate(0L) }
        // Both writes above run when call is invoked, before any subscriber attaches; the returned
        // Observable then emits Unit twice and completes.
        return rx.Observable.unsafeCreate(OnSubscribeFromArray(arrayOf<Any>(Unit, Unit)))
    }
}
