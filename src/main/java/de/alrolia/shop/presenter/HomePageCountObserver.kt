package de.alrolia.shop.presenter

/**
 * Refreshes the home page when a positive count arrives.
 */
class HomePageCountObserver(private val presenter: HomePagePresenterImpl) : mvp.MvpPresenter.SubscriberCallback<Int>(presenter, false, false) {

    override fun onNext(response: Int) {
        // Zero or negative counts leave the home page unchanged.
        if (response > 0) {
            presenter.refresh()
        }
    }

}
