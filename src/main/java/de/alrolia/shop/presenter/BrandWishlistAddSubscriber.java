/*
 * Reacts to the result of a brand wishlist request made for a campaign. Completion tells the
 * CampaignView to open the brand campaign. On error, super.onError runs first and then the outcome
 * depends on the error type. Every view call checks that a view is still attached, because the
 * response can arrive after the view has gone.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.R;
import de.alrolia.shop.model.interactor.ConcreteInteractorBase;
import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.model.response.error.ApiError;
import mvp.MvpPresenter;
import retrofit2.HttpException;
import app.home.view.CampaignView;

public final class BrandWishlistAddSubscriber extends MvpPresenter.SubscriberCallback<ApiError> {
    public final Brand brand;
    public final int position;
    public final Campaign campaign;
    public final WishlistPresenter presenter;

    public BrandWishlistAddSubscriber(WishlistPresenter presenter, Brand brand, int position, Campaign campaign) {
        super(presenter, true, false);
        this.presenter = presenter;
        this.brand = brand;
        this.position = position;
        this.campaign = campaign;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if (presenter.isViewAttached()) {
            // Only HTTP errors are checked by status code; any non-400 HTTP error ends after
            // super.onError with nothing shown, while a non-HTTP error shows the "not added to
            // wishlist" message.
            if (e instanceof HttpException) {
                int errorCode = ((HttpException) e).code();
                // A 400 response is treated like a success.
                if (errorCode == 400) {
                    ((CampaignView) presenter.getView()).onBrandCampaignOpened(brand, position, campaign);
                }
            } else {
                ((CampaignView) presenter.getView()).showError(R.string.brand_is_not_added_to_wishlist);
            }
        }
    }

    @Override
    public final void onCompleted() {
        if (presenter.isViewAttached()) {
            ((CampaignView) presenter.getView()).onBrandCampaignOpened(brand, position, campaign);
        }
    }
}
