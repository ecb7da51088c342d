/*
 * Final step of the wish list reload. It takes the recommendations response and shows it beside
 * the items list captured by WishListReloadObserver.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.response.common.ApiArrayResponse
import de.alrolia.shop.model.response.wishlist.WishListItem
import de.alrolia.shop.presenter.BasePresenter
import views.BrandWishListView

class WishListObserver(
    private val presenter: BrandWishListPresenter,
    private val items: List<WishListItem>
) : mvp.MvpPresenter.SubscriberCallback<ApiArrayResponse<WishListItem>>(presenter, false, true) {
    public override fun onNext(response: ApiArrayResponse<WishListItem>?) {
        if (presenter.isViewAttached) {
            val data = response?.data
            // A null response or null data becomes an empty related list, so the view always
            // receives two lists.
            val relatedItems = if (data != null) data.toList() else emptyList()
            presenter.view.showWishList(items, relatedItems)
        }
    }
}
