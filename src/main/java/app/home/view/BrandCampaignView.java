/*
 * Callbacks for a screen that lists brands under campaigns: a presenter pushes a banner campaign
 * and brand lists in, and the view reports taps and selections back as a brand, its position and
 * the campaign.
 */
package app.home.view;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;

import java.util.ArrayList;

public interface BrandCampaignView extends UserDataView {

    void showCampaignBanner(Campaign campaigns);

    /**
     * The lists hold the brands each section shows.
     */
    void showCampaignList(ArrayList<Brand> campaigns);

    void showBrandList(ArrayList<Brand> brands);

    void showBrands(ArrayList<Brand> brands);

    void onCampaignTapped(Brand brand, int position, Campaign item);

    void onCampaignSelected(Brand brand, int position, Campaign item);

    void showCampaignDetails(Campaign campaign);
}
