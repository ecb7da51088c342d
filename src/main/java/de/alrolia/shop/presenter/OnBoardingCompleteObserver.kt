/*
 * A plain rx Observer that shows the empty favourites state when the stream completes and ignores
 * every emitted value and any error.
 */
package de.alrolia.shop.presenter

import rx.Observer

class OnBoardingCompleteObserver(
    private val presenter: OnBoardingPresenter
) : Observer<Boolean> {
    override fun onCompleted() {
        if (presenter.isViewAttached) {
            presenter.view.showFavoriteEmpty()
        }
    }

    override fun onNext(result: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
