/*
 * Extends UserDataView, so the home page also receives user data. getContext narrows the view to
 * HomePageActivity, which ties every implementer to that activity class.
 */
package app.home.view;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.view.activity.HomePageActivity;
import de.alrolia.shop.view.utils.HideBottomViewOnScrollBehavior;

import java.util.List;

/**
 * Home page screen contract: the tabs, the poster campaign, the search button and the prompts.
 */
public interface HomePageView extends UserDataView {

    void showSearchButton();

    void hideSearchButton();

    void showPosterBrands(List<Brand> displayableBrands);

    void showLoginRequired();

    void displayUpdateDialog();

    void selectPage(int position, HideBottomViewOnScrollBehavior shouldHideBehavior);


    /**
     * The flag is a boxed Boolean, so callers may pass null as well as true or false.
     */
    void restartAfterLogout(Boolean refreshing);

    void showPosterCampaign(Campaign campaign);

    void showDefaultLogo();

    void openSearch();

    void refreshHomePage();

    void openRating();

    void setToolbarTitle(int title);

    void rebuildComponents();

    HomePageActivity getContext();

    void showFeedbackDialog();
}
