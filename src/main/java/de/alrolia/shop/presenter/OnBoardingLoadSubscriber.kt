package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.Brand
import rx.Subscriber
import timber.log.Timber

/**
 * Hands the hot brands to the screen's brand list; a failure is only logged.
 */
class OnBoardingLoadSubscriber(private val presenter: OnBoardingPresenter2) : Subscriber<List<Brand>>() {
    override fun onNext(brands: List<Brand>) {
        presenter.brandsLiveData.value = brands
    }

    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
