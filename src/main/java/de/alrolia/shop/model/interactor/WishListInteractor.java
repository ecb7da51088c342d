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
    public so.k_2 addCampaignToWishList(Campaign campaign) {
        // A null campaign is not rejected; the body carries a null id.
        so.k_2<ApiError> request =
                getWishListApi().addSubscription(new WishListBody(campaign != null ? campaign.getId() : null, "campaign"));
        return (so.k_2) getTransformer().a(request);
    }

    /**
     * Remove a {@link Campaign} from the wish list.
     *
     * @param campaign the {@link Campaign} to be removed
     * @return the transformed request
     */
    public so.k_2 removeCampaignFromWishList(Campaign campaign) {
        // removeFromWishList takes the type first and the id second, the reverse of WishListBody.
        so.k_2<ApiError> request =
                getWishListApi().deleteSubscription("campaign", campaign != null ? campaign.getId() : null);
        return (so.k_2) getTransformer().a(request);
    }

    /**
     * brandId is passed through unchecked; the type string is "brand" rather than "campaign".
     */
    public so.k_2 addBrandToWishList(String brandId) {
        so.k_2<ApiError> request = getWishListApi().addSubscription(new WishListBody(brandId, "brand"));
        return (so.k_2) getTransformer().a(request);
    }

    public so.k_2 removeBrandFromWishList(String brandId) {
        so.k_2<ApiError> request = getWishListApi().deleteSubscription("brand", brandId);
        return (so.k_2) getTransformer().a(request);
    }
}
