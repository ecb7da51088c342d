package de.alrolia.shop.presenter

/**
 * Passes the given refreshing flag to the home page view once the backend responds.
 */
class HomePageRefreshObserver(private val presenter: HomePagePresenterImpl, private val forceRefresh: Boolean)
    : mvp.MvpPresenter.SubscriberCallback<Any>(presenter, true, false) {

    /**
     * Nothing happens when no view is attached.
     */
    override fun onNext(response: Any) {
        if (presenter.isViewAttached) {
            presenter.view.restartAfterLogout(forceRefresh)
        }
    }

}
