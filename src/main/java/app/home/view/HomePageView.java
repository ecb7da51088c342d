package app.home.view;

import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.view.activity.HomePageActivity;
import de.alrolia.shop.view.utils.HideBottomViewOnScrollBehavior;

import java.util.List;

/**
 * Home page screen contract. Loading, empty, error and no-network states each have their own call.
 */
public interface HomePageView extends UserDataView {

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showBrandsList(List<Brand> displayableBrands);

    void showEmptyView();

    void showErrorView();

    void setBottomBarScrollBehavior(int position, HideBottomViewOnScrollBehavior shouldHideBehavior);


    /**
     * The Boolean is boxed, so passing null still compiles.
     */
    void setRefreshing(Boolean refreshing);

    void showFeaturedCampaign(Campaign campaign);

    void onRetry();

    void onPullToRefresh();

    void refreshHomePage();

    /**
     * Returns the concrete HomePageActivity, not a general Context.
     */
    HomePageActivity getContext();

    void showNoNetwork();
}
