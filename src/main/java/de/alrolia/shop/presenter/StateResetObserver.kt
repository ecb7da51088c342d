/*
 * After the Unit-result call succeeds, opens login on the attached filters view.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.CategoryCacheInteractor as FiltersInteractor
import mvp.MvpPresenter
import views.FiltersView

class StateResetObserver(val presenter: FiltersPresenter) :
    MvpPresenter.SubscriberCallback<Unit>(presenter, true, false) {
    /**
     * The result is ignored; only the signal matters.
     */
    override fun onNext(result: Unit?) {
        if (presenter.isViewAttached()) {
            presenter.view.openLogin()
        }
    }
}
