/*
 * Contract for a favorite-brands screen that is fed brands grouped by campaign.
 */
package app.home.view;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;

import java.util.List;
import java.util.Map;

public interface BrandFavoriteView extends UserDataView {

    void showCampaignBrands(Map<? extends Campaign, List<Brand>> brands);

    void showFavoriteEmpty();

    /**
     * Takes the brand, its list position and the desired follow flag.
     */
    void setBrandFavorite(Brand brand, int position, boolean follow);

    void updateBrandFavorite(Brand brand, int position, boolean follow);
}
