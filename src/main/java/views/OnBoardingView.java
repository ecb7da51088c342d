package views;

import java.util.List;
import java.util.Map;

import app.home.view.UserDataView;
import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;

/**
 * The onboarding brand picker: brands grouped by campaign, toggled as favourites.
 */
public interface OnBoardingView extends UserDataView {

    void showBrands(Map<Campaign, List<Brand>> brands);

    void onBrandToggled(Brand brand, int position, boolean added);

    void showErrorMessage(String message);
}
