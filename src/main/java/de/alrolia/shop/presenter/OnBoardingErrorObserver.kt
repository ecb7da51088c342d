/*
 * An onboarding callback whose only effect is hiding progress on the OnBoardingPresenter view when
 * the request fails.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.presenter.BasePresenter
import views.OnBoardingView

class OnBoardingErrorObserver(
    private val presenter: OnBoardingPresenter
) : mvp.MvpPresenter.SubscriberCallback<ApiError?>(presenter, false, true) {
    public override fun onCompleted() {

    }

    public override fun onError(e: Throwable) {
        // Unlike the other observers, this does not call super.onError, and the safe call skips a
        // null view.
        presenter.view?.hideProgress()
    }
}
