/*
 * Handles the details response for one return. Non-null details go to the view model's
 * returnDetailsLiveData, then a label-availability request for the same returnId is chained and
 * observed by LabelObserver. An error is only logged and skips that chained request.
 */
package de.alrolia.shop.viewmodel

import app.account.ReturnDetails
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem.ReturnHistoryItem
import timber.log.Timber
import reactive.ResultObserver

class ReturnLabelCallback constructor(
    private val returnsViewModel: ReturnsViewModel,
    private val returnLabel: ReturnHistoryItem
) : ResultObserver<ReturnDetails>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * The availability request runs even for a null result, and its subscription joins the view
     * model's disposables so reset() and onCleared() reach it.
     */
    override fun onNextFetchedCallback(result: ReturnDetails?) {
        // Post return details
        if (result != null) {
            returnsViewModel.returnDetailsLiveData.l(result)
        }

        // Fetch return availability
        returnsViewModel.interactor.requestReturnLabelAvailability(returnLabel.returnId)
            .subscribe(LabelObserver(returnsViewModel))
            .run(returnsViewModel.disposables::add)
    }
}
