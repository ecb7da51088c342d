/*
 * Callbacks for a list of campaign items, each addressed by its position: brand loads, likes,
 * shares, opens and brand follows are reported per item, along with an empty state.
 */
package app.home.view;

import android.view.View;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;

import java.util.List;

import base.BaseLoadingView;

public interface CampaignItemView extends BaseLoadingView {

    void onCampaignItemTapped(Brand brand, int position, Campaign campaign);

    /**
     * The brands of the campaign at position have arrived.
     */
    void onCampaignBrandsLoaded(int position, Campaign campaign, List<Brand> brands);

    void onCampaignLiked(int position, Campaign campaign);

    void onCampaignShared(int position, Campaign campaign);

    void onCampaignOpened(int position, Campaign campaign);

    void onBrandFollowed(Brand brand, int position);

    /**
     * Receives the displayed Android View rather than a position and campaign.
     */
    void onCampaignDisplayed(View v);

    void showEmptyState();
}
