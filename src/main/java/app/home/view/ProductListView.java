package app.home.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import base.BaseLoadingView;

public interface ProductListView extends BaseLoadingView {

    void showProductsForCategory(int categoryId, List products);

    /**
     * Gives one page along with its page number and the URL to load the next page.
     */
    void showProductsPage(ArrayList productList, int pageNumber, String nextPageUrl);

    void openProductSheet(ArrayList products, String style, View sharedView);

    void showEndOfList();

    void setPageIndex(int pageIndex);
}
