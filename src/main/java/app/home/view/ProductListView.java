/*
 * Contract for a paged product list: each page arrives with its number and the next page URL,
 * showEndOfList marks the end, and opening a sheet passes a shared View.
 */
package app.home.view;

import de.alrolia.shop.model.response.category.Category;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import base.BaseLoadingView;

public interface ProductListView extends BaseLoadingView {

    void showProductsForCategory(int categoryId, List<Category> products);

    void showProductsPage(ArrayList<Category> productList, int pageNumber, String nextPageUrl);

    void openProductSheet(ArrayList<Category> products, String style, View sharedView);

    void showEndOfList();

    void setPageIndex(int pageIndex);
}
