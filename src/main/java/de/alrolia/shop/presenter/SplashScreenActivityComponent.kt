/*
 * Loads the paginated returns history into one growing item list. Each attach resets to page 1,
 * and each response appends mapped rows. While more pages remain, a load-more button row, never
 * stored in items, is appended to what the view receives. The button calls loadReturns for the
 * current pageNumber, which only advances after a page arrives with more to come.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.CartInteractor
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import dateutil.formatGermanDate
import timber.log.Timber
import mvp.MvpPresenter
import app.account.Reclamations as ReturnsPage
import app.home.view.ReturnsView

class ReturnsPresenter : BasePresenter<ReturnsView, CartInteractor>() {

    var pageNumber = 1
    val items = ArrayList<ReclaimsAdapter.ReturnItem>()
    val loadMoreItem = ReclaimsAdapter.ReturnItem.ButtonItem(
        ReclaimsAdapter.ReturnButtonData(
            R.string.return_load_more,
            action = object : ReclaimsAdapter.ButtonAction {
                override fun onAction() {
                    loadReturns()
                }
            }
        )
    )

    override fun attachView(view: ReturnsView?) {
        super.attachView(view)
        items.clear()
        pageNumber = 1
        view?.showLoading()
        loadReturns()
    }

    fun loadReturns() {
        addSubscriptions(
            interactor.oneShopApi.getReclamationHistory(pageNumber)
                .compose(interactor.applySchedulers())
                .subscribe(ReturnsSubscriber())
        )
    }

    inner class ReturnsSubscriber : SubscriberCallback<ReturnsPage>(this@ReturnsPresenter, false, false) {
        override fun onNext(response: ReturnsPage) {
            if (isViewAttached) {
                val list = items
                val listItems = mutableListOf<ReclaimsAdapter.ReturnItem>().apply {

                    // Only page 1 gets the section label, so it heads the list once.
                    if (pageNumber == 1) add(ReclaimsAdapter.ReturnItem.LabelItem(R.string.return_my_returns))

                    addAll(
                        response.items?.toList().orEmpty().map {
                            ReclaimsAdapter.ReturnItem.ReturnHistoryItem(
                                (it.returnNumber ?: 0).toString(),
                                (it.returnedDate ?: "").formatGermanDate(),
                                it.status ?: ""
                            )
                        }
                    )
                }
                // list is items itself, so rows accumulate across pages; page 1 with 3 returns and
                // hasMore gives 4 items, a button and pageNumber 2.
                list.addAll(listItems)

                // more pages available: offer the "load more" button and advance the page
                if (response.hasMore) {
                    view.showReturns(list + loadMoreItem)
                    pageNumber++
                } else {
                    view.showReturns(list)
                }
            }
        }

        override fun onError(e: Throwable?) {
            Timber.e(e)
            if (isViewAttached) {
                // pageNumber is not advanced on error, so the button retries the same page.
                view.showReturns(items + loadMoreItem)
            }
        }
    }
}
