package app.shop.callbacks;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;

/**
 * What the brand lists report to the screen that shows them: a brand opened, and a brand followed
 * or unfollowed (with the campaign it was shown for, if any).
 */
public interface BrandEventsListener {

    void onBrandClicked(Brand brand);

    void onFavoriteAdded(Brand brand, int position, Campaign campaign);

    void onFavoriteRemoved(Brand brand, int position, Campaign campaign);
}
