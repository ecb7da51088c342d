/*
 * Maps a carrier response into CarrierModel rows and passes them to carriersLiveData. Errors are
 * only logged, so a failed request leaves carriersLiveData untouched by this observer.
 */
package de.alrolia.shop.viewmodel

import de.alrolia.shop.view.adapter.ReclaimsAdapter
import app.account.Price
import app.account.Carrier
import app.account.CarrierResponse
import observer.BaseObserver
import timber.log.Timber

class ReturnItemsObserver(
    private val viewModel: ReturnsViewModel
) : BaseObserver<CarrierResponse>() {

    override fun onComplete() {}

    override fun onNext(response: CarrierResponse?) {
        // A null response also passes nothing on.
        response?.let {
            viewModel.carriersLiveData.l(
                mutableListOf<ReclaimsAdapter.ReturnItem>().apply {
                    // Null entries are dropped and a missing list yields an empty list. Missing
                    // name, logo and code become empty strings, and a missing fee becomes a
                    // default Price.
                    addAll(
                        (response._items?.let { data -> data.filterNotNull() } ?: emptyList<Carrier>())
                            .map {
                                ReclaimsAdapter.ReturnItem.CarrierModel(
                                    name = it._name.orEmpty(),
                                    logoUrl = it._logo.orEmpty(),
                                    code = it._code.orEmpty(),
                                    fee = it._fee ?: Price()
                                )
                            }
                    )
                }
            )
        }
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
