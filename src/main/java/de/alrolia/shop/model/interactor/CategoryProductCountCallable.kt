/*
 * Deferred action that updates a category's photo URL through categoryDao when call runs and wraps
 * the DAO's return value in a single-item observable.
 */
package de.alrolia.shop.model.interactor

import rx.internal.util.ScalarSynchronousObservable

class CategoryProductCountCallable(
    val interactor: ProductListInteractorImpl,
    val categoryId: String,
    val imagesUrl: String
) : rx.functions.Func0<Any?> {
    override fun call(): Any? = ScalarSynchronousObservable.create(
        interactor.categoryDao.updatePhotoUrl(categoryId, imagesUrl)
    )

}
