/*
 * Wraps one of two setups, chosen by constructor: a view model with a brand and page view id, or a
 * cancellable dialog with a runnable. On cancel, the dialog setup cancels the dialog and then runs
 * the runnable. On a subscription error, the message is compared with a fixed text; a match counts
 * as already subscribed, so the brand is still added to the local list.
 */
package app.campaigns

import androidx.fragment.app.k_2
import cancellation.CancelSignal
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.view.viewmodel.CampaignsViewModel
import de.alrolia.shop.view.viewmodel.UiEvent
import timber.log.Timber
import reactive.ConfirmListener

class BrandSubscribeCallback : CancelSignal.CancelListener, ConfirmListener<Throwable> {
    private var alertDialog: CancellableTask? = null
    private var cancelRunnable: Runnable? = null
    private var viewModel: CampaignsViewModel? = null
    private var brand: Brand? = null
    private var pageViewId: String? = null

    constructor(
        viewModel: CampaignsViewModel,
        brand: Brand,
        pageViewId: String
    ) {
        this.viewModel = viewModel
        this.brand = brand
        this.pageViewId = pageViewId
    }

    constructor(alertDialog: CancellableTask, cancelRunnable: k_2) {
        this.alertDialog = alertDialog
        this.cancelRunnable = cancelRunnable
    }

    override fun onCancel() {
        val viewModel = viewModel
        if (viewModel == null) {
            alertDialog?.cancel()
            cancelRunnable?.run()
        } else {
            // The first slot is run as a task when it is filled
            (viewModel as Any as? Runnable)?.run()
        }
    }

    /**
     * Only works on instances built with the first constructor, because viewModel, brand and
     * pageViewId are force-unwrapped and throw NullPointerException when null.
     */
    override fun accept(t: Throwable) {
        val viewModel = viewModel!!
        val alreadySubscribed =
            viewModel.campaignsRepository.extractErrorMessage(t) == "The subscription already exists for this user."
        if (alreadySubscribed) {
            viewModel.addBrandToWishListHolder.value.l(UiEvent.Refreshed)
            viewModel.addBrandToInternalList(brand!!, pageViewId!!)
        } else {
            viewModel.addBrandToWishListHolder.value.l(UiEvent.Search)
            Timber.e(t)
        }
    }
}
