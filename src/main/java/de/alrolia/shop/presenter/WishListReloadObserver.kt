/*
 * First step of the wish list reload started in BrandWishListPresenter.showSuccessDialog. It turns
 * the brand subscriptions response into a list, then requests brand recommendations and passes
 * that list on to WishListObserver.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.response.common.ApiArrayResponse
import de.alrolia.shop.model.response.wishlist.WishListItem
import de.alrolia.shop.presenter.BasePresenter
import rx.Observable
import views.BrandWishListView

class WishListReloadObserver(
    private val presenter: BrandWishListPresenter
) : mvp.MvpPresenter.SubscriberCallback<ApiArrayResponse<WishListItem>>(presenter, false, true) {
    public override fun onNext(response: ApiArrayResponse<WishListItem>?) {
        val data = response?.data
        // A null response or null data is treated as an empty list, and the recommendations are
        // still requested.
        val items = if (data != null) data.toList() else emptyList()
        // presenter.interactor must be non-null when the response arrives, or the !! throws.
        val wishListInteractor = presenter.interactor!!
        val relatedWishList = wishListInteractor.wishListApi.getSubscriptionRecommendations("brand")
        (relatedWishList.compose(wishListInteractor.applySchedulers()) as Observable<ApiArrayResponse<WishListItem>>).subscribe(WishListObserver(presenter, items))
    }
}
