/*
 * Holds the returns screens' state and drives their network calls. Returnable orders load page by
 * page into ordersReturnable and are rebuilt into adapter items with a load-more button. Once
 * returnableOrder is set, loadReturnDetails fetches that order's products. requestReturnLabel
 * fetches a label URL for the return in selectedReturn, or else in returnLiveData. Every
 * subscription goes into disposables, which reset() clears and onCleared() disposes, and results
 * reach the LiveData fields through l.
 */
package de.alrolia.shop.viewmodel

import app.account.ReturnDetails
import app.account.ReturnIdentifier
import app.account.ReturnInfo
import app.account.ReturnableOrderSingle
import app.account.ReturnableOrders
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dateutil.reformatTimestamp
import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.ReturnsFragmentInteractorImpl
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.account.LabelAvailability
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ButtonAction
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnButtonData
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem.ButtonItem
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem.LabelItem
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem.ReturnHistoryItem
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem.ReturnableProduct as ReturnableProductItem
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem.ReturnsOrderItem
import de.alrolia.shop.view.fragment.UploadState
import disposal.DisposableBag
import listutil.singletonListOf
import timber.log.Timber
import reactive.ResultObserver
import utils.RemoteConfigHelper
import java.util.UUID

class ReturnsViewModel(
    val interactor: ReturnsFragmentInteractorImpl,
    private val firebaseRemoteConfigUtil: RemoteConfigHelper,
    val preferences: AppPreferences,
    val trackingService: TrackingService
) : ViewModel() {

    /**
     * A fresh random UUID per view model instance, so it stays fixed for as long as this view
     * model lives.
     */
    val sessionId: String = UUID.randomUUID().toString()
    lateinit var returnableOrder: ReturnsOrderItem
    /**
     * Null-safe view of the lateinit property; loadReturnDetails reads returnableOrder directly
     * and fails if it was never assigned.
     */
    val order: ReturnsOrderItem? get() = if (::returnableOrder.isInitialized) returnableOrder else null
    var selectedReturn: ReturnHistoryItem? = null

    // Returnable order fetching
    val returnableOrderStatusLiveData by lazy { MutableLiveData<UploadState>() }

    // Registering disposables for rx
    val disposables = DisposableBag()

    // Order fetching
    var page = 1
    /**
     * Accumulates orders from every loaded page; it is never cleared here, so each rebuild lists
     * all pages loaded so far.
     */
    val ordersReturnable by lazy { ArrayList<ReturnItem>() }

    // Products fetching
    val returnableProducts by lazy {
        // A LinkedHashSet keeps insertion order and drops an equal item added twice.
        LinkedHashSet<ReturnableProductItem>()
    }

    // LiveData
    val returnableOrdersLiveData by lazy { MutableLiveData<List<ReturnItem>>() }
    val returnableProductsLiveData by lazy { MutableLiveData<ReturnableOrderSingle>() }
    val carriersLiveData by lazy { MutableLiveData<List<ReturnItem>>() }
    var returnLiveData = MutableLiveData<ReturnIdentifier>()
    val returnDetailsLiveData by lazy { MutableLiveData<ReturnDetails?>() }
    val returnLabelsAvailabilityLiveData by lazy { MutableLiveData<String>() }
    val returnLabelsLiveData by lazy { MutableLiveData<Pair<LabelFormat, String>>() }
    val imagesProcessedLiveData by lazy { MutableLiveData<Any>() }
    val backToShopPressedLiveData by lazy { MutableLiveData<Any>() }
    val displayAlroliaCreditsPopupLiveData by lazy { MutableLiveData<Any>() }

    /* ---------------------------- Lifecycle ------------------------- */
    override fun onCleared() {
        disposables.dispose()
    }

    /* ------------------------------- API ---------------------------- */
    fun reset() {
        // Cancels pending requests first, so a late response cannot overwrite the cleared values
        // set below.
        disposables.clear()
        returnDetailsLiveData.l(null)
        returnLabelsAvailabilityLiveData.l(LabelAvailability.NONE.value)
        // NOTHING with an empty URL is the "no label" value observers see after a reset.
        returnLabelsLiveData.l(Pair(LabelFormat.NOTHING, ""))
        selectedReturn = null
    }

    /**
     * Requests the current page; on success page advances only when the server reports more items.
     */
    fun loadReturnableOrders() {
        val o = interactor.oneShopApi.getReclamationOrders(0, page)
            .compose(interactor.applySchedulers())
            .subscribeWith(object: ResultObserver<ReturnableOrders>() {

                override fun onComplete() {}

                // With _hasMore = true, buildItemList still adds the load-more button and
                // increments page, which the decrement below undoes. For example, a failed page 2
                // moves page to 3 and back to 2. The order matters: decrementing first would leave
                // page unchanged at 2 and then 3 after the build.
                override fun onError(e: Throwable) {
                    Timber.e(e)

                    // Do not stop loading further, post `empty container` instead
                    val items = buildItemList(ReturnableOrders(_hasMore = true))
                    // Load more asks for the same page again.
                    page--
                    returnableOrdersLiveData.l(items)
                }

                // A null result adds nothing and leaves page unchanged, so the next load requests
                // the same page.
                override fun onNextFetchedCallback(result: ReturnableOrders?) {
                    if (result != null) {
                        ordersReturnable.addAll(result._items?.filterNotNull().orEmpty().map {
                            // Missing fields fall back to an empty string or 0L. Info lines are
                            // joined with newlines, and an order flagged as both exchange and
                            // refund becomes Exchange because that case is checked first.
                            ReturnsOrderItem(
                                it.orderNumber.orEmpty(),
                                (it.date?.reformatTimestamp()).orEmpty(),
                                it.infoLines?.filterNotNull()?.joinToString("\n").orEmpty(),
                                it.timestamp ?: 0L,
                                when {
                                    it.isExchange == true -> ReturnInfo.Exchange()
                                    it.isRefund == true -> ReturnInfo.Refund()
                                    else -> ReturnInfo.Other()
                                }
                            )
                        })

                        val items = buildItemList(result)
                        returnableOrdersLiveData.l(items)
                    }
                }

                fun buildItemList(result: ReturnableOrders): List<ReturnItem> {
                    // The label item goes after the orders and appears only when at least one
                    // order exists.
                    val ordersAdapterItems: List<ReturnItem> = if (ordersReturnable.isNotEmpty()) {
                        ordersReturnable + singletonListOf(
                            LabelItem(R.string.return_returnable_orders)
                        )
                    } else {
                        listOf()
                    }

                    // Incrementing here is what moves the next loadReturnableOrders call to the
                    // following page. For example, after page 1 reports more, the button's action
                    // requests page 2.
                    val loadMoreButtonItem: List<ReturnItem> = if (result._hasMore == true) {
                        page++
                        singletonListOf(
                            ButtonItem(
                                ReturnButtonData(
                                    text = R.string.return_load_more,
                                    action = loadMoreListener
                                )
                            )
                        )
                    } else {
                        // No more items
                        listOf()
                    }

                    // The load-more button comes first in the list, ahead of the orders and their
                    // label.
                    return loadMoreButtonItem + ordersAdapterItems
                }
            })
        disposables.add(o)
    }

    fun loadReturnDetails() {
        // The selected order's timestamp, as a string, identifies the order to the API; an order
        // mapped without a timestamp sends "0".
        val o = interactor.oneShopApi.getReclamationOrder(returnableOrder.orderTimestamp.toString())
            .compose(interactor.applySchedulers())
            .subscribeWith(object : ResultObserver<ReturnableOrderSingle>() {

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    returnableOrderStatusLiveData.l(UploadState.Failed)
                }

                override fun onNextFetchedCallback(result: ReturnableOrderSingle?) {
                    if (result != null) {
                        // Only a one-item order is pre-selected; with zero or several items,
                        // returnableProducts is left as it was.
                        if (result.items.size == 1) { // solve corner case for single product returns, select product by default
                            returnableProducts.addAll(
                                singletonListOf(
                                    ReturnableProductItem(
                                        result.items[0],
                                        true
                                    )
                                )
                            )
                        }
                        returnableProductsLiveData.l(result)
                    }
                }
            })
        disposables.add(o)
    }


    fun requestReturnLabel(labelFormat: LabelFormat, carrier: String) {
        // Prefers the chosen history entry's id, then the id in returnLiveData, and sends an empty
        // string when neither is present.
        val returnNumber = selectedReturn?.returnId
            ?: returnLiveData.value?.returnId.orEmpty()
        val o = interactor.requestReturnLabel(returnNumber, labelFormat.format, carrier)
            .subscribeWith(object : ResultObserver<String>() {

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                // The URL is paired with the requested format so observers know how to open it; a
                // null URL is ignored.
                override fun onNextFetchedCallback(url: String?) {
                    if (url != null) {
                        returnLabelsLiveData.l(Pair(labelFormat, url))
                    }
                }

            })
        disposables.add(o)
    }

    /**
     * A single instance shared by every load-more button; each tap loads whichever page the
     * counter now holds.
     */
    private val loadMoreListener = object: ButtonAction {
        override fun onAction() {
            loadReturnableOrders()
        }
    }

    /* -------------------------- Data types -------------------------- */
    enum class LabelFormat(val intValue: Int, val format: String) {
        /**
         * intValue is not read in this class, which uses format as the API parameter and NOTHING
         * only as the reset value.
         */
        PDF(1, "pdf"), PNG(2, "png"), NOTHING(-1, "")
    }
}
