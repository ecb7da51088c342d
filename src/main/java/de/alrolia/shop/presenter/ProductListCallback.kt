package de.alrolia.shop.presenter

import bp.a_2
import so.j_2
import so.x_2

/**
 * Progress is hidden on error and on completion alike, each time only while a view is attached.
 */
class ProductListCallback(val presenter: ProductListPresenterImpl) : j_2 {
    override fun d(d: x_2) {}
    override fun onError(e: Throwable) {
        a_2.a.e(e)
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress()
        }
    }

    override fun b() {
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress()
        }
    }
}
