package de.alrolia.shop.model.interactor

import rx.internal.operators.OnSubscribeFromArray

class CategoryCacheClearCallable(val interactor: CategoryCacheInteractor) : vo.c_2<Any?> {
    override fun call(): Any? {
        // Rows are deleted before the stored update time is reset to 0.
        interactor.categoryDao.deleteAll()
        Unit.also { interactor.sharedPreferences.setNavigationCategoriesUpdate(0L) }
        // Emits Unit twice, after both clearing steps have already finished.
        return so.k_2.l(OnSubscribeFromArray(arrayOf<Any>(Unit, Unit)))
    }
}
