package app.home.view;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;

import java.util.ArrayList;

/**
 * Home view listing campaigns and brands, and it also receives user data.
 */
public interface BrandCampaignView extends UserDataView {

    void showCampaignBanner(Campaign campaigns);

    /**
     * These lists are raw, so the compiler does not check their element types.
     */
    void showCampaignList(ArrayList campaigns);

    void showBrandList(ArrayList brands);

    void showBrands(ArrayList brands);

    void onCampaignTapped(Brand brand, int position, Campaign item);

    void onCampaignSelected(Brand brand, int position, Campaign item);

    void showCampaignDetails(Campaign campaign);
}
