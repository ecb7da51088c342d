package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.FiltersInteractor
import mvp.MvpPresenter
import views.FiltersView

class StateResetObserver(val presenter: FiltersPresenter) :
    MvpPresenter<FiltersView, FiltersInteractor>.BaseObserver<Unit>(true, false) {
    /**
     * Tells the filters view about the reset only while it is attached; the Unit result carries no
     * data.
     */
    override fun onResult(result: Unit?) {
        if (presenter.isViewAttached()) {
            presenter.view.onFiltersReset()
        }
    }
}
