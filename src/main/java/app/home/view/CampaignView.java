/*
 * Contract for a campaign screen: the presenter refreshes the list and opens, closes or dismisses
 * a campaign, while the view reports brand and campaign selections with their list positions.
 */
package app.home.view;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;
import base.BaseLoadingView;

public interface CampaignView extends BaseLoadingView {

    void refreshCampaignList();

    void openCampaign(Campaign item);

    void closeCampaign();

    void dismissCampaign();

    void onBrandSelected(Brand brand, int position);

    void onCampaignSelected(int position, Campaign item);

    void onCampaignLongPressed(int position, Campaign item);

    void onBrandCampaignOpened(Brand brand, int position, Campaign item);
}
