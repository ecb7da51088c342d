package views;

import java.util.List;

import app.home.view.UserDataView;
import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;

/**
 * The list of campaigns, where the user saves campaigns and follows their brands.
 */
public interface CampaignsView extends UserDataView {

    void showCampaignBrands(int position, Campaign campaign, List<Brand> brands);

    void onCampaignAdded(int position, Campaign campaign);

    void onCampaignSaved(int position, Campaign campaign);

    void onCampaignSaveFailed();

    void onCampaignUpdateFailed(int position, Campaign campaign);

    void onBrandRemoved(Brand brand, int position);
}
