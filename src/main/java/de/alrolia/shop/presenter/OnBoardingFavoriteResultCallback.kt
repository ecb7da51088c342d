/*
 * Ignores completion of an onboarding favorites request and, on error, only hides the view's
 * progress, skipping super.onError.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl
import de.alrolia.shop.model.response.error.ApiError
import mvp.MvpPresenter
import app.home.view.BrandFavoriteView

class OnBoardingFavoriteResultCallback(private val presenter: OnBoardingPresenter2) : MvpPresenter.SubscriberCallback<ApiError>(presenter, true, true) {
    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        // The safe call does nothing when no view is set.
        presenter.view?.hideProgress()
    }
}
