/*
 * Exposes the category table as LiveData once a view attaches, mapped through a transformer that
 * receives this presenter.
 */
package de.alrolia.shop.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import de.alrolia.shop.model.response.category.Category
import views.OutletView

class OutletCategoriesPresenter : OutletBasePresenter() {
    val items = mutableListOf<Any>()
    lateinit var categoriesLiveData: LiveData<List<Category>>

    /**
     * categoriesLiveData is lateinit, so reading it before this call throws. A null interactor
     * throws here too.
     */
    override fun attachView(view: OutletView?) {
        super.attachView(view)
        @Suppress("UNCHECKED_CAST")
        categoriesLiveData = interactor!!.categoryDao.observeAll().map(OutletHolderFragmentPresenterImplObserveCategories1(this)) as LiveData<List<Category>>
    }

    /** Subscriber of a categories fetch; the fetched list reaches the view through the category table. */
    inner class CategoriesObserver(showProgress: Boolean, showError: Boolean) :
        SubscriberCallback<List<Category>>(this, showProgress, showError)
}
