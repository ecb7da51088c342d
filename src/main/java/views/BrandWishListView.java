/*
 * Declares the callbacks a presenter uses on the wish list screen. One call fills the list
 * together with its related entries. The others report each campaign or brand add, remove or
 * failure, mostly by row position, or ask the screen to load an address, show the empty state,
 * confirm success or close.
 */
package views;

import java.util.List;

import app.home.view.UserDataView;
import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.model.response.wishlist.WishListItem;

/**
 * The wish list of followed brands and saved campaigns, as the brand wish list presenter drives it.
 */
public interface BrandWishListView extends UserDataView {

    void showWishList(List<WishListItem> items, List<WishListItem> relatedItems);

    void onCampaignAdded(int position, Campaign campaign);

    void onCampaignRemoved(int position, Campaign campaign);

    /**
     * This failure callback, like onBrandAddFailed, carries no position or item, so the view
     * cannot tell from the call which row failed.
     */
    void onCampaignRemoveFailed();

    void onCampaignUpdateFailed(int position, Campaign campaign);

    void onCampaignBrandAdded(int position);

    void onCampaignBrandRemoved(int position);

    /**
     * Of the brand callbacks, only the add also carries the campaign alongside the brand and its
     * row position.
     */
    void onBrandAdded(Brand brand, int position, Campaign campaign);

    void onBrandAddFailed();

    void onBrandRemoved(Brand brand, int position);

    void loadUrl(String url);

    void showEmptyState();

    void showSuccessAction();

    void showSuccessDialog(String imageUrl, String action);

    void close();
}
