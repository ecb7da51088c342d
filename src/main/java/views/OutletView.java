package views;

import app.home.view.UserDataView;

/**
 * The outlet's category page.
 */
public interface OutletView extends UserDataView {
    /** New categories are stored; the page shows them through the presenter's categoriesLiveData. */
    default void updateCategories() {}
}
