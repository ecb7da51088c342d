package app.home.view;

import android.widget.TextView;

import base.BaseView;

/**
 * The shop's start page of teasers, which open products and product lists.
 */
public interface StartPageView extends BaseView {

    void refresh();

    void onNetworkError();

    void onContentEmpty();

    void openProduct(String productId, String scarcityState);

    void openProductList(String query, String filterId, TextView view, String bannerUrl);
}
