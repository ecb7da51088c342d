/*
 * Turns a label-status result into a status value for returnLabelsAvailabilityLiveData. It falls
 * back to LabelAvailability.NONE when the response status is null or the error is anything other
 * than LabelNotAvailable.
 */
package de.alrolia.shop.viewmodel

import de.alrolia.shop.model.interactor.LabelNotAvailable
import de.alrolia.shop.model.response.account.LabelAvailability
import app.account.LabelStatusResponse
import observer.BaseObserver
import timber.log.Timber

class LabelObserver(
    private val viewModel: ReturnsViewModel
) : BaseObserver<LabelStatusResponse>() {

    override fun onComplete() {}

    override fun onNext(response: LabelStatusResponse) {
        viewModel.returnLabelsAvailabilityLiveData.l(
            response.status ?: LabelAvailability.NONE.value
        )
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
        // A LabelNotAvailable error carries its own status, which is passed on instead of NONE.
        if (e is LabelNotAvailable) {
            viewModel.returnLabelsAvailabilityLiveData.l(e.status.value)
        } else {
            viewModel.returnLabelsAvailabilityLiveData.l(LabelAvailability.NONE.value)
        }
    }
}
