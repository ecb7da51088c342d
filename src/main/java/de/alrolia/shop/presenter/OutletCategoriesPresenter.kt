package de.alrolia.shop.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import views.OutletView

class OutletCategoriesPresenter : OutletBasePresenter() {
    val items = mutableListOf<Any>()
    lateinit var categories: LiveData<*>

    /**
     * Categories is reassigned on every attach.
     */
    override fun attachView(view: OutletView?) {
        super.attachView(view)
        categories = Transformations.a(interactor!!.categoryDao.observeAll()) { categoryList ->
            items.clear()
            items.addAll(categoryList)
            items
        }
    }
}
