/*
 * A plain rx Subscriber that stores the emitted brand list in OnBoardingPresenter2.brandsLiveData;
 * errors are only logged through Timber.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.Brand
import timber.log.Timber
import rx.Subscriber

class BrandsObserver(private val presenter: OnBoardingPresenter2) : Subscriber<List<Brand>>() {
    public override fun onCompleted() {
    }

    public override fun onNext(brands: List<Brand>) {
        // Each emission replaces the whole stored list.
        presenter.brandsLiveData.value = brands
    }

    public override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
