package de.alrolia.shop.model.interactor;

import de.alrolia.shop.api.body.WishListBody;
import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.model.response.error.ApiError;

public abstract class WishListInteractor extends WishListBaseInteractor {
    /**
     * Adds a {@link Campaign} to the wish list.
     *
     * @param campaign the {@link Campaign} to be added
     * @return the transformed request
     */
    public rx.Observable addCampaignToWishList(Campaign campaign) {
        // A null campaign is not rejected; the body carries a null id.
        rx.Observable<ApiError> request =
                getWishListApi().addSubscription(new WishListBody(campaign != null ? campaign.getId() : null, "campaign"));
        return request.compose(applySchedulers());
    }

    /**
     * Remove a {@link Campaign} from the wish list.
     *
     * @param campaign the {@link Campaign} to be removed
     * @return the transformed request
     */
    public rx.Observable removeCampaignFromWishList(Campaign campaign) {
        // removeFromWishList takes the type first and the id second, the reverse of WishListBody.
        rx.Observable<ApiError> request =
                getWishListApi().deleteSubscription("campaign", campaign != null ? campaign.getId() : null);
        return request.compose(applySchedulers());
    }

    /**
     * brandId is passed through unchecked; the type string is "brand" rather than "campaign".
     */
    public rx.Observable addBrandToWishList(String brandId) {
        rx.Observable<ApiError> request = getWishListApi().addSubscription(new WishListBody(brandId, "brand"));
        return request.compose(applySchedulers());
    }

    public rx.Observable removeBrandFromWishList(String brandId) {
        rx.Observable<ApiError> request = getWishListApi().deleteSubscription("brand", brandId);
        return request.compose(applySchedulers());
    }
}
