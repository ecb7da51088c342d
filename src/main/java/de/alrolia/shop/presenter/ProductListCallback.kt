package de.alrolia.shop.presenter

import timber.log.Timber as a_2
import rx.CompletableSubscriber as j_2
import rx.Subscription as x_2

/**
 * Progress is hidden on error and on completion alike, each time only while a view is attached.
 */
class ProductListCallback(val presenter: ProductListPresenterImpl) : j_2 {
    override fun onSubscribe(d: x_2) {}
    override fun onError(e: Throwable) {
        a_2.e(e)
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress()
        }
    }

    override fun onCompleted() {
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress()
        }
    }
}
