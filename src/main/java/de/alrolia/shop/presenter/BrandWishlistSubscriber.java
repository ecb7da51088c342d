/*
 * Handles the result of a brand wishlist request. Completion reports the brand and its list
 * position as selected. An error runs super.onError and then shows the "not added to wishlist"
 * message. Both paths skip the view when it is detached.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.R;
import de.alrolia.shop.model.interactor.ConcreteInteractorBase;
import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.error.ApiError;
import mvp.MvpPresenter;
import app.home.view.CampaignView;

public final class BrandWishlistSubscriber extends MvpPresenter.SubscriberCallback<ApiError> {
    public final Brand brand;
    public final int position;
    public final WishlistPresenter presenter;

    public BrandWishlistSubscriber(WishlistPresenter presenter, Brand brand, int position) {
        super(presenter, true, true);
        this.presenter = presenter;
        this.brand = brand;
        this.position = position;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if (presenter.isViewAttached()) {
            ((CampaignView) presenter.getView()).showError(R.string.brand_is_not_added_to_wishlist);
        }
    }

    @Override
    public final void onCompleted() {
        if (presenter.isViewAttached()) {
            ((CampaignView) presenter.getView()).onBrandSelected(brand, position);
        }
    }
}
