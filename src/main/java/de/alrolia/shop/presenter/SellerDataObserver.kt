/*
 * Receives the seller account. A value makes the attached view show loading, an error makes it
 * hide loading, and completion does nothing.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.api.body.SecondHandUserDataModel
import rx.Subscriber

class SellerDataObserver(val presenter: SettingsPresenter) : Subscriber<SecondHandUserDataModel>() {
    override fun onNext(t: SecondHandUserDataModel) {
        if (presenter.isViewAttached()) {
            presenter.view?.showLoading()
        }
    }

    override fun onError(e: Throwable) {
        if (presenter.isViewAttached()) {
            presenter.view.hideLoading()
        }
    }

    override fun onCompleted() {}
}
