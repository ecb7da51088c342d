/*
 * Completable subscriber that hides the product list's progress indicator on both completion and
 * error, logging the error first.
 */
package de.alrolia.shop.presenter

import timber.log.Timber
import rx.CompletableSubscriber
import rx.Subscription

class ProductListCallback(val presenter: ProductListPresenterImpl) : CompletableSubscriber {
    /**
     * The subscription is not kept, so this callback cannot unsubscribe.
     */
    override fun onSubscribe(d: Subscription) {}
    override fun onError(e: Throwable) {
        Timber.e(e)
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
